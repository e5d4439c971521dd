/*
 * Handles the reply to an order submission from the general payment screen. On code 0 it opens
 * PayConfirmActivity with the returned order and the activity's Pay object. Other codes show the
 * server message, and 301 also logs the user out. Network errors go to the shared error display,
 * and the progress dialog closes when the call finishes.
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

class PayStartOrderCallback implements Callback.CommonCallback<NetResult<PayOrder>> {
    final PayStartActivity activity;
    final ProgressDialog dialog;

    PayStartOrderCallback(PayStartActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<PayOrder> result) {
        if (result.getCode() == 0) {
            Intent intent = new Intent(activity, PayConfirmActivity.class);
            // Unlike the gas flow, no amount extras are sent; the confirm screen receives only
            // payOrder and pay.
            intent.putExtra("payOrder", result.getData());
            intent.putExtra("pay", activity.pay);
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
