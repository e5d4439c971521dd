/*
 * Handles the reply to the card-photo upload. Code 0 shows the server's data text as a toast and
 * opens the bank-card upload screen. Any other code shows the server message, and code 301 also
 * logs the user out. Network errors go to NetError, and the progress dialog is closed in
 * onFinished.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

/**
 * 上传行驶证请求回调接口
 */
class DriverCardUploadCallback implements Callback.CommonCallback<NetResult<Object>> {
    private final UploadDriverCardActivity activity;
    private final ProgressDialog progressDialog;

    DriverCardUploadCallback(UploadDriverCardActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            ToastUtil.showToast(activity, result.getData().toString());
            // 跳转到下一界面
            Intent intent = new Intent(activity, UploadBankCardActivity.class);
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast(activity, result.getMsg());

            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        NetError.showNetException(error, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        // The null check comes first, so this callback also works when it is built without a
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
