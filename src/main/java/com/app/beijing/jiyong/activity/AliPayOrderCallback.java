/*
 * Handles the server reply to the Alipay order request made for PayConfirmActivity, turning a good
 * reply into a payment call and any other reply into a message to the user.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.AliPay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class AliPayOrderCallback implements Callback.CommonCallback<NetResult<AliPay>> {
    final PayConfirmActivity activity;

    AliPayOrderCallback(PayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<AliPay> result) {
        // Code 0 hands the reply's sign string to activity.payAlipay. Any other code toasts the
        // server message, and 301 also logs the user out through User.logOut.
        if (result.getCode() == 0) {
            activity.payAlipay(result.getData().getSign());
        } else {
            ToastUtil.showLongToast(activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // A failed request never reaches onSuccess, so payAlipay is not called and NetError
        // reports the exception instead.
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
