/*
 * Loads the payment details for a bill into BillPayConfirmActivity. On code 0 the reply is stored
 * in billHistoryPay and its money is shown in moneyText. On any other code the message is shown,
 * 301 also logs the user out, and the screen is closed. The progress dialog passed in is dismissed
 * in onFinished, which xUtils calls after success and after error.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.BillHistoryPay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class BillHistoryPayCallback implements Callback.CommonCallback<NetResult<BillHistoryPay>> {

    private final BillPayConfirmActivity activity;
    private final ProgressDialog dialog;

    BillHistoryPayCallback(BillPayConfirmActivity billPayConfirmActivity, ProgressDialog progressDialog) {
        this.activity = billPayConfirmActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onSuccess(NetResult<BillHistoryPay> result) {
        if (result.getCode() == 0) {
            activity.billHistoryPay = result.getData();
            activity.moneyText.setText(activity.billHistoryPay.getMoney());
        } else {
            ToastUtil.showLongToast(activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
            // Any non-zero code closes the screen; a network error does not, because onError only
            // reports it.
            activity.finish();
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
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

}
