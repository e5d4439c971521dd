/*
 * Opens the agreement page in WebActivity, passing the title and URL that WalletAgreementCallback
 * copied from the server reply as the extras "title" and "url".
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class AgreementLinkClickListener implements View.OnClickListener {
    final OpenWalletActivity activity;

    AgreementLinkClickListener(OpenWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty URL, as before that reply arrives, makes the tap do nothing.
        if (activity.agreementUrl != null && !activity.agreementUrl.equals("")) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("title", activity.agreementTitle);
            intent.putExtra("url", activity.agreementUrl);
            activity.startActivity(intent);
        }
    }
}
