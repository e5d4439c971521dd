/*
 * Handles the response to a verification code request from RegActivity. Code 0 starts a countdown
 * and makes the get-code view unclickable; any other code toasts the server message.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class RegSendCodeCallback implements Callback.CommonCallback<NetResult<Object>> {

    final RegActivity activity;

    RegSendCodeCallback(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            // CodeCountDownTimer is an inner class of RegActivity, so it is created through the
            // activity instance. It runs 60 * 1000 ms in total with a 1000 ms tick.
            activity.new CodeCountDownTimer(60 * 1000, 1000).start();
            activity.getCodeView.setClickable(false);
        } else {
            ToastUtil.showToast(activity, result.getMsg());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // After a network error the get-code view stays clickable, so the user can retry at once.
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
