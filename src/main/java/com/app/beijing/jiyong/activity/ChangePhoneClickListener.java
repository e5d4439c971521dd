/*
 * Opens ImageVerifyCodeActivity from AccountSetActivity on each click; that screen starts the
 * phone change steps that continue in MessageVerifyActivity.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class ChangePhoneClickListener implements View.OnClickListener {
    final AccountSetActivity activity;

    ChangePhoneClickListener(AccountSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImageVerifyCodeActivity.class);
        activity.startActivity(intent);
    }
}
