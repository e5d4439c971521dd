/*
 * Handles the reply after ImageVerifyCodeActivity submits a phone number and verify code. Code 0
 * opens MessageVerifyActivity with the phone as the "phone" extra. Code 419 shows an alert that
 * the verify code is wrong, 404 a toast that the phone code was not sent, and any other code the
 * server message, logging out on 301. Errors show a network message, and onFinished closes the
 * progress dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class VerifyCodeSendCallback implements Callback.CommonCallback<NetResult<Object>> {

    final ImageVerifyCodeActivity activity;
    final String phone;
    final ProgressDialog dialog;

    VerifyCodeSendCallback(ImageVerifyCodeActivity activity, String phone, ProgressDialog dialog) {
        this.activity = activity;
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            // The current screen is not finished, so back from MessageVerifyActivity returns to
            // the verify code form.
            Intent intent = new Intent(activity, MessageVerifyActivity.class);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (result.getCode() == 419) {
                builder.setMessage("验证码错误").setPositiveButton("知道了", new VerifyCodeErrorDialogListener(this));
                builder.create().show();
            } else if (result.getCode() == 404) {
                ToastUtil.showToast(activity,"发送手机验证码失败！");
            } else {
                ToastUtil.showToast(activity, result.getMsg());
                if (result.getCode() == 301) {
                    User.logOut(activity);
                }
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
