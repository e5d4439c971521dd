/*
 * Stores 2 for verified users and 1 otherwise, then applies it with selectPayMethod. Read as
 * selectedIndex by PayGasSubmitClickListener, either value reaches the requestAlipay branch.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.UserVerifier;

class PayGasModeSecondClickListener implements View.OnClickListener {
    final PayConfirmGasActivity activity;

    PayGasModeSecondClickListener(PayConfirmGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UserVerifier.isVerified()) {
            activity.pendingIndex = 2;
        } else {
            activity.pendingIndex = 1;
        }
        activity.selectPayMethod(activity.pendingIndex);
    }
}
