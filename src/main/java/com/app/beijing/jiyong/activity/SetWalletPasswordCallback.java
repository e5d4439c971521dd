/*
 * Handles the response to setting a wallet payment password. On code 0 it toasts the returned
 * data, stores the entered password in the user's payment field, saves the user, opens
 * WalletActivity and finishes. Other codes toast the message, and code 301 also logs out. Network
 * errors go to NetError, and onFinished dismisses the dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class SetWalletPasswordCallback implements Callback.CommonCallback<NetResult<Object>> {

    final SetWalletPasswordActivity activity;
    final User user;
    final ProgressDialog dialog;

    SetWalletPasswordCallback(SetWalletPasswordActivity activity, User user, ProgressDialog dialog) {
        this.activity = activity;
        this.user = user;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess (NetResult<Object> result) {
        if (result.getCode() == 0) {
            ToastUtil.showToast(activity, result.getData().toString());
            // The password is read from passwordView again when the response arrives. It is not
            // taken from the request, so the saved value is whatever the field holds at this
            // moment.
            user.payment = activity.passwordView.getText().toString();
            User.saveUser(user, activity);
            Intent intent = new Intent(activity, WalletActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ToastUtil.showToast(activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError (Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled (CancelledException cex) {

    }

    @Override
    public void onFinished () {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
