/*
 * Handles the reply to the job-information upload. On code 0 it shows the server's text, sets the
 * passed user's verify value to 3, saves that user locally and opens the waiting screen with
 * isBackMain set to true. Other codes show the server message, and 301 also logs the user out.
 * Errors go to NetError, and the dialog is closed when the request finishes.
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
 * 上传认证工作信息请求回调接口
 */
class JobInfoVerifyCallback implements Callback.CommonCallback<NetResult<Object>> {
    private final UploadJobInformationActivity activity;
    private final User user;
    private final ProgressDialog progressDialog;

    JobInfoVerifyCallback(UploadJobInformationActivity activity, User user,
                          ProgressDialog progressDialog) {
        this.activity = activity;
        this.user = user;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            ToastUtil.showToast(activity, result.getData().toString());
            // This changes only the in-memory user; the saveUser call below syncs it to local
            // data.
            user.verify = 3;
            // 本地数据同步
            User.saveUser(user, activity);
            // 跳转到下一界面
            Intent intent = new Intent(activity, WalletVerifyingActivity.class);
            intent.putExtra("isBackMain", true);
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
        if (progressDialog.isShowing() && progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
