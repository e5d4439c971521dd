/*
 * Stores 1 in pendingIndex for verified users and 0 otherwise, then applies it with
 * selectPayMethod. Read as selectedIndex by PayGasSubmitClickListener, either value reaches the
 * requestWechat branch.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.UserVerifier;

class PayGasModeFirstClickListener implements View.OnClickListener {
    final PayConfirmGasActivity activity;

    PayGasModeFirstClickListener(PayConfirmGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UserVerifier.isVerified()) {
            activity.pendingIndex = 1;
        } else {
            activity.pendingIndex = 0;
        }
        activity.selectPayMethod(activity.pendingIndex);
    }
}
