/*
 * Opens CouponActivity for a result with request code 0, so the chosen coupon comes back through
 * the starting activity's onActivityResult.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class CouponSelectClickListener implements View.OnClickListener {
    final PayStartGasActivity activity;

    CouponSelectClickListener(PayStartGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CouponActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
