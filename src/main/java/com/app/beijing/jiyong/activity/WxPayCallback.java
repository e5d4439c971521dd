/*
 * Handles the server's reply to a WeChat pay request from the gas confirmation screen. On code 0
 * it sets the activity's static useWallet flag and hands the returned WxPay data to payWechat.
 * Other codes show the message, and 301 also logs out. Errors go to the shared network error
 * display.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WxPay;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class WxPayCallback implements Callback.CommonCallback<NetResult<WxPay>> {
    final PayConfirmGasActivity activity;

    WxPayCallback(PayConfirmGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<WxPay> result) {
        if (result.getCode() == 0) {
            // useWallet is static, so the flag belongs to the class rather than this activity
            // instance, and it is set before payWechat is called.
            PayConfirmGasActivity.useWallet = true;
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
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
