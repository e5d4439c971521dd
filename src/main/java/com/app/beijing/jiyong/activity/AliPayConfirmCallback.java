/*
 * Handles the server's reply to an Alipay order request for the gas confirmation screen. On code 0
 * it takes the signed order string from the response data and passes it to the activity's
 * payAlipay. On any other code it shows the server message. Network failures go to the shared
 * error display.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.AliPay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class AliPayConfirmCallback implements Callback.CommonCallback<NetResult<AliPay>> {
    final PayConfirmGasActivity activity;

    AliPayConfirmCallback(PayConfirmGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<AliPay> result) {
        if (result.getCode() == 0) {
            final String orderInfo = result.getData().getSign();   // 订单信息
            activity.payAlipay(orderInfo);
        } else {
            ToastUtil.showLongToast(activity, result.getMsg());
            // 301 is the only code that also logs the user out, after the toast has been shown.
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

    }
}
