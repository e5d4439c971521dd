/*
 * Handles the reply to a gas order submission. On code 0 it opens PayConfirmGasActivity with the
 * returned order, the Pay object, and the three amounts computed by CouponAmountWatcher. Failures
 * show the server message, and code 301 also logs out. The progress dialog is dismissed once the
 * call finishes.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.PayOrder;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class PayStartGasOrderCallback implements Callback.CommonCallback<NetResult<PayOrder>> {
    final PayStartGasActivity activity;
    final ProgressDialog dialog;

    PayStartGasOrderCallback(PayStartGasActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<PayOrder> result) {
        if (result.getCode() == 0) {
            Intent intent = new Intent(activity, PayConfirmGasActivity.class);
            intent.putExtra("payOrder", result.getData());
            intent.putExtra("pay", activity.pay);
            // Amounts travel as strings of doubles; for example money 90.0 becomes "90.0", so a
            // receiver reading these extras gets text, not numbers.
            intent.putExtra("money", String.valueOf(activity.money));
            intent.putExtra("all_money", String.valueOf(activity.allMoney));
            intent.putExtra("coupon_money", String.valueOf(activity.couponMoney));
            activity.startActivity(intent);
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
