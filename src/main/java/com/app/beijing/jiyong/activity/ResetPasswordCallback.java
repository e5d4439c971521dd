/*
 * Handles the reply to a password reset. On success it toasts a confirmation and opens the login
 * screen; on failure it toasts the server message. The progress dialog is dismissed both on
 * cancellation and on finish.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class ResetPasswordCallback implements Callback.CommonCallback<NetResult<User>> {

    final ForgetPasswordActivity activity;

    final ProgressDialog dialog;

    ResetPasswordCallback(ForgetPasswordActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<User> userNetResult) {
        if (userNetResult.getCode() == 0) {

            ToastUtil.showToast(activity, "密码修改成功！");
            Intent intent = new Intent(activity, LoginActivity.class);
            // This screen is not finished here, so it stays in the back stack behind the login
            // screen.
            activity.startActivity(intent);

        } else {
            ToastUtil.showToast(activity, userNetResult.getMsg());
            // Code 301 also logs the user out.
            if (userNetResult.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        NetError.showNetException(throwable, activity);
    }

    @Override
    public void onCancelled(CancelledException e) {
        // Both onCancelled and onFinished dismiss the dialog, and the isShowing check makes the
        // second call do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
