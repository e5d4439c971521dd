package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

/**
 * The title bar back arrow of the payment result screen; like PayResultHomeClickListener it goes to
 * MainActivity.
 */
class PayResultBackClickListener implements View.OnClickListener {
    final PayResultActivity activity;

    PayResultBackClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(
                activity, MainActivity.class);
        // No intent flags are set and this screen is not finished here.
        activity.startActivity(homeIntent);
    }
}
