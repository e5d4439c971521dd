/*
 * Handles the server reply to a WeChat Pay order request. Code 0 hands the returned WxPay data to
 * startWechatPay; other codes show the server message, and 301 also logs the user out. Network
 * failures are reported through NetError.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WxPay;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class BillWxPayCallback implements Callback.CommonCallback<NetResult<WxPay>> {

    private final BillPayConfirmActivity activity;

    BillWxPayCallback(BillPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<WxPay> result) {
        if (result.getCode() == 0) {
            // The flag is set before startWechatPay runs, and because it is static it is shared by
            // every instance of the activity.
            BillPayConfirmActivity.paymentInProgress = true;
            activity.startWechatPay(result.getData());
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
