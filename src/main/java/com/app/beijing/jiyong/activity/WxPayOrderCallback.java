/*
 * Handles the reply to the order request made by requestWechat. Code 0 passes the whole WxPay data
 * to activity.payWechat. Any other code shows the server message, and 301 also logs the user out.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WxPay;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class WxPayOrderCallback implements Callback.CommonCallback<NetResult<WxPay>> {
    final PayConfirmActivity activity;

    WxPayOrderCallback(PayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<WxPay> result) {
        if (result.getCode() == 0) {
            activity.payWechat(result.getData());
        } else {
            ToastUtil.showLongToast(activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // A failed request skips onSuccess, so payWechat is not called and NetError reports the
        // exception.
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
