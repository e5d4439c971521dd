/*
 * Handles the server's answer to a password-confirmed payment and opens PayResultActivity for
 * every code except 301, which logs the user out instead. On code 0 it reloads the user and passes
 * the payment result, the pay object and result 0. On other codes it shows the message and passes
 * the same data plus the order number with result 1. The progress dialog is closed when the
 * request finishes.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.app.beijing.jiyong.model.PayResult;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class PayEnterPassWordCallback implements Callback.CommonCallback<NetResult<PayResult>> {
    final PayEnterPassWordActivity activity;
    final ProgressDialog dialog;

    PayEnterPassWordCallback(PayEnterPassWordActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<PayResult> result) {
        // The intent is built before the code check because both the success and failure branches
        // reuse it.
        Intent intent = new Intent(activity, PayResultActivity.class);
        PayResult payResult = result.getData();
        if (result.getCode() == 0) {
            activity.loadUser();
            intent.putExtra("pay_result", payResult);
            intent.putExtra("result", 0);
            intent.putExtra("pay", activity.pay);
            activity.startActivity(intent);
        } else {
            ToastUtil.showLongToast(activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(activity);
            } else {
                intent.putExtra("pay_result", payResult);
                intent.putExtra("pay", activity.pay);
                intent.putExtra("order_num", activity.orderNum);
                // result 0 marks success and 1 failure; only the failure intent carries order_num.
                intent.putExtra("result", 1);
                activity.startActivity(intent);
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
        // The null and isShowing checks skip dismissal when no dialog was given or it is already
        // closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
