/*
 * Handles the check of the current payment password for ResetPayOldActivity. Code 0 opens
 * ResetPayNewActivity so the new password can be entered. Other codes toast the server message,
 * and code 301 also logs out. Network errors go to NetError, and onFinished dismisses the dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class ResetPayOldCallback implements Callback.CommonCallback<NetResult<Object>> {

    final ResetPayOldActivity activity;
    final ProgressDialog dialog;

    ResetPayOldCallback(ResetPayOldActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            Intent intent = new Intent(activity, ResetPayNewActivity.class);
            // This activity is not finished, so it stays below ResetPayNewActivity on the back
            // stack.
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
