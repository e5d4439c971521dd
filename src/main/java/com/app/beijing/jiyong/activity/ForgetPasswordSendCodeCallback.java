/*
 * Handles the reply to a request for a verification code. On code 0 it starts the activity's
 * 60-second countdown, which ticks once per second, and makes the get-code button unclickable;
 * otherwise it toasts the server message.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class ForgetPasswordSendCodeCallback implements Callback.CommonCallback<NetResult<Object>> {

    final ForgetPasswordActivity activity;

    ForgetPasswordSendCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            activity.new CodeCountDownTimer(60000, 1000).start();
            // The button is made unclickable here, and nothing in this callback makes it clickable
            // again.
            activity.getCodeButton.setClickable(false);
        } else {
            ToastUtil.showToast(activity, result.getMsg());
            // Code 301 also logs the user out.
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        NetError.showNetException(throwable, activity);
    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
