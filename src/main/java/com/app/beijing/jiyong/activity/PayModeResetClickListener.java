/*
 * Sets pendingIndex to 0 and applies it. In PayConfirmSubmitClickListener's numbering, 0 is the
 * wallet for verified users and requestWechat otherwise.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class PayModeResetClickListener implements View.OnClickListener {
    final PayConfirmActivity activity;

    PayModeResetClickListener(PayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingIndex = 0;
        activity.selectPayMethod(activity.pendingIndex);
    }
}
