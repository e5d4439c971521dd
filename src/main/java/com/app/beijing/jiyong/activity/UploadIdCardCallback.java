/*
 * Handles the response to the ID card upload. Code 0 toasts the returned data and opens
 * UploadDriverCardActivity. Other codes toast the server message, and code 301 also logs out.
 * Network errors go to NetError, and onFinished dismisses the progress dialog if it is showing.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class UploadIdCardCallback implements Callback.CommonCallback<NetResult<Object>> {

    final UpLoadIdCardActivity activity;
    final ProgressDialog dialog;

    UploadIdCardCallback(UpLoadIdCardActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            ToastUtil.showToast(activity, result.getData().toString());
            Intent intent = new Intent(activity, UploadDriverCardActivity.class);
            // The ID card screen is not finished, so returning from the next step comes back here.
            activity.startActivity(intent);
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
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
