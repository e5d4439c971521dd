/*
 * Opens the payment start screen for this station and passes businessId as a string extra.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class GasPayClickListener implements View.OnClickListener {

    final GasDetailActivity activity;

    GasPayClickListener(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PayStartGasActivity.class);
        // The receiving screen must read the id as a String extra, not as a number.
        intent.putExtra("businessId", String.valueOf(activity.businessId));
        activity.startActivity(intent);
    }

}
