/*
 * Handles the response to submitting a new payment password from ResetPayNewActivity. Code 0 shows
 * a success toast, opens MainActivity and finishes this screen. Other codes toast the server
 * message, and code 301 also logs out. Network errors go to NetError, and onFinished dismisses the
 * progress dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class ResetPayNewCallback implements Callback.CommonCallback<NetResult<Object>> {

    final ResetPayNewActivity activity;
    final ProgressDialog dialog;

    ResetPayNewCallback(ResetPayNewActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            ToastUtil.showToast(activity, "支付密码修改成功！");
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // finish closes only this activity. ResetPayOldActivity, which opens this screen from
            // its own callback without finishing itself, is not closed here.
            activity.finish();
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
