/*
 * On click, calls submitPayment on the held SetWalletPasswordActivity; nothing is read from the
 * clicked view.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class SetWalletPasswordClickListener implements View.OnClickListener {

    final SetWalletPasswordActivity activity;

    SetWalletPasswordClickListener(SetWalletPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPayment();
    }
}
