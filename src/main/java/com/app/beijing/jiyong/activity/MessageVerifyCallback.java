/*
 * Handles the reply to the phone change request from MessageVerifyActivity. On code 0 it shows the
 * returned data as a toast, writes the new phone into the given user, saves that user and then
 * logs out. Other codes show the server message, with 301 also logging out. Errors show a network
 * message, and onFinished closes the progress dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class MessageVerifyCallback implements Callback.CommonCallback<NetResult<Object>> {

    final MessageVerifyActivity activity;
    final User user;
    final String phone;
    final ProgressDialog dialog;

    MessageVerifyCallback(MessageVerifyActivity activity, User user, String phone, ProgressDialog dialog) {
        this.activity = activity;
        this.user = user;
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            // getData must be non-null on code 0, as toString is called on it without a check.
            ToastUtil.showToast(activity, result.getData().toString());
            user.phone = phone;
            User.saveUser(user, activity);
            User.logOut(activity);
        } else {
            ToastUtil.showToast(activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
