package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

/**
 * Second home button on the payment result screen; same behaviour as PayResultHomeClickListener.
 */
class PayResultHomeButtonListener implements View.OnClickListener {
    final PayResultActivity activity;

    PayResultHomeButtonListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(
                activity, MainActivity.class);
        activity.startActivity(homeIntent);
    }
}
