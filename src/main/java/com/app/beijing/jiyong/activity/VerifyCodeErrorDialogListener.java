/*
 * Positive button handler for the wrong verify code alert shown by VerifyCodeSendCallback;
 * pressing it only dismisses that alert.
 */
package com.app.beijing.jiyong.activity;

import android.content.DialogInterface;

class VerifyCodeErrorDialogListener implements DialogInterface.OnClickListener {

    final VerifyCodeSendCallback callback;

    VerifyCodeErrorDialogListener(VerifyCodeSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
