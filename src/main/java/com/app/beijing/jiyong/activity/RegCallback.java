/*
 * Processes the registration response for RegActivity. On code 0 it stores the returned user with
 * userType set to 1, sets the push alias and opens MainActivity. Otherwise it toasts the server
 * message. Network errors go through NetError, and both onCancelled and onFinished dismiss the
 * progress dialog if it is still showing.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class RegCallback implements Callback.CommonCallback<NetResult<User>> {

    final RegActivity activity;
    final ProgressDialog dialog;

    RegCallback(RegActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<User> result) {
        if (result.getCode() == 0) {
            ToastUtil.showToast(activity, "注册成功！");
            User user = result.getData();
            // userType is assigned before saveUser so that the saved record includes it.
            // setPushAlias runs only after the user has been saved.
            user.userType = 1;
            User.saveUser(user, activity);
            activity.setPushAlias();
            Intent intent = new Intent(activity, MainActivity.class);
            // The registration activity is not finished, so it stays on the back stack below
            // MainActivity.
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast(activity, result.getMsg());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled(CancelledException cex) {
        // Both this method and onFinished check isShowing, so a second dismissal does nothing.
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
