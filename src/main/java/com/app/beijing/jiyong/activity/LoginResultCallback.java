/*
 * Handles the login reply for LoginActivity. On code 0 the returned user is marked with userType
 * 1, saved, given a push alias and posted on the default EventBus; then MainActivity opens and the
 * login screen finishes. Other codes show the server message, and 301 also logs out. Errors show a
 * network message, a cancel does nothing, and onFinished closes the progress dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

class LoginResultCallback implements Callback.CommonCallback<NetResult<User>> {

    final LoginActivity activity;
    final ProgressDialog dialog;

    LoginResultCallback(LoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<User> result) {
        if (result.getCode() == 0) {
            User user = result.getData();
            // Set before saving so the stored user is not userType 0, which MineTabClickListener
            // treats as not logged in.
            user.userType = 1;
            User.saveUser(user, activity);
            activity.setPushAlias();
            EventBus.getDefault().post(user);
            Intent intent = new Intent(activity, MainActivity.class);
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
