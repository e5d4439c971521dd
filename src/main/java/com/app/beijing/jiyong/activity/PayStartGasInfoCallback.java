/*
 * Fills the gas payment screen from the server's order template. On code 0 it stores the Pay
 * object, shows the store name and car number, and then attaches the coupon watcher to the amount
 * field. Other codes show the message and 301 also logs out. The dialog closes on finish.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Pay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class PayStartGasInfoCallback implements Callback.CommonCallback<NetResult<Pay>> {
    final PayStartGasActivity activity;
    final ProgressDialog dialog;

    PayStartGasInfoCallback(PayStartGasActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Pay> result) {
        if (result.getCode() == 0) {
            activity.pay = result.getData();
            activity.storeView.setText("当前所在商店: " + activity.pay.getBusiness());
            activity.cardNumEdit.setText(activity.pay.getCar_num());
            // The watcher is attached only after pay is set because it reads pay's limit price and
            // coupon on every edit.
            activity.moneyEdit.addTextChangedListener(new CouponAmountWatcher(PayStartGasInfoCallback.this));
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
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
