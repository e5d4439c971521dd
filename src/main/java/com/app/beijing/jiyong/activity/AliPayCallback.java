/*
 * Handles the server reply to an Alipay order request. On code 0 the signed order string is passed
 * to the activity's startAlipay; otherwise the server message is shown, and code 301 also logs the
 * user out. Network failures are reported through NetError, and cancellation and finish need no
 * work.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.AliPay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class AliPayCallback implements Callback.CommonCallback<NetResult<AliPay>> {

    private final BillPayConfirmActivity activity;

    AliPayCallback(BillPayConfirmActivity billPayConfirmActivity) {
        this.activity = billPayConfirmActivity;
    }

    @Override
    public void onSuccess(NetResult<AliPay> result) {
        // Only code 0 counts as success; any other code leaves the payment unstarted.
        if (result.getCode() == 0) {
            activity.startAlipay(result.getData().getSign());
        } else {
            ToastUtil.showLongToast(activity, result.getMsg());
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
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {

    }

}
