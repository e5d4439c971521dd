/*
 * Saves the user profile returned by the server for the password entry screen. Non-zero codes,
 * errors and cancellation are all ignored without any message.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetResult;

import org.xutils.common.Callback;

class UserSaveCallback implements Callback.CommonCallback<NetResult<User>> {
    final PayEnterPassWordActivity activity;

    UserSaveCallback(PayEnterPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<User> result) {
        if (result.getCode() == 0) {
            User user = result.getData();
            // userType is set before saving so the stored copy carries type 1 whatever the server
            // sent.
            user.userType = 1;
            User.saveUser(user, activity);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
