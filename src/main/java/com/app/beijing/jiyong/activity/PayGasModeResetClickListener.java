/*
 * Sets pendingIndex to 0 and applies it. In PayGasSubmitClickListener's numbering, 0 is the wallet
 * for verified users and requestWechat for everyone else.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class PayGasModeResetClickListener implements View.OnClickListener {
    final PayConfirmGasActivity activity;

    PayGasModeResetClickListener(PayConfirmGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingIndex = 0;
        activity.selectPayMethod(activity.pendingIndex);
    }
}
