/*
 * Handles the response to a password change sent from ResetPasswordActivity. Code 0 shows the
 * returned data as a toast and then logs the user out. Any other code toasts the server message,
 * and code 301 also logs out. Network errors go to NetError.showNetException, and onFinished
 * dismisses the progress dialog handed in by the caller.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class ChangePasswordCallback implements Callback.CommonCallback<NetResult<Object>> {

    final ResetPasswordActivity activity;
    final ProgressDialog dialog;

    ChangePasswordCallback(ResetPasswordActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess (NetResult<Object> result) {
        if (result.getCode() == 0) {
            ToastUtil.showToast(activity, result.getData().toString());
            User.logOut(activity);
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
        // The null and isShowing checks let the caller pass no dialog, and make the call harmless
        // if the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
