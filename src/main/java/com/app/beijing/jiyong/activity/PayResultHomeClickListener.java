/*
 * Returns from the payment result screen to MainActivity by starting it with a plain intent. No
 * flags are set, and the result screen is not finished here.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class PayResultHomeClickListener implements View.OnClickListener {
    final PayResultActivity activity;

    PayResultHomeClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(
                activity, MainActivity.class);
        activity.startActivity(homeIntent);
    }
}
