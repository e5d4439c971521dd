/*
 * Stores 2 for verified users and 1 otherwise, then applies it. Read as selectedIndex by
 * PayConfirmSubmitClickListener, both values lead to the requestAlipay branch.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.UserVerifier;

class PayModeSecondClickListener implements View.OnClickListener {
    final PayConfirmActivity activity;

    PayModeSecondClickListener(PayConfirmActivity activity) {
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
