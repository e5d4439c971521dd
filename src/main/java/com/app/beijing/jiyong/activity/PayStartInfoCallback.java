/*
 * Loads a fixed-price order for the general payment screen. On code 0 it stores the Pay object,
 * fills the store name, service item and amount from it, and locks the item and amount fields
 * against editing. It also shows the payable amount, original total and savings. Other codes show
 * the server message, 301 also logs out, and the dialog is dismissed on finish.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Pay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class PayStartInfoCallback implements Callback.CommonCallback<NetResult<Pay>> {
    final PayStartActivity activity;
    final ProgressDialog dialog;

    PayStartInfoCallback(PayStartActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Pay> result) {
        if (result.getCode() == 0) {
            activity.pay = result.getData();
            activity.storeView.setText("当前所在商店: " + activity.pay.getBusiness());
            activity.numberEdit.setText(activity.pay.getGoods());
            // Both edit fields are filled and then disabled, so PayStartSubmitClickListener's
            // emptiness checks fail only when the server sent empty text.
            activity.numberEdit.setEnabled(false);
            activity.moneyEdit.setText(activity.pay.getMoney());
            activity.moneyEdit.setEnabled(false);
            activity.moneyView.setText(activity.pay.getMoney() + "元");
            activity.totalMoneyView.setText(activity.pay.getAll_money() + "元");
            // Unlike the gas screen, every amount here is text from the server, shown with no
            // local arithmetic.
            activity.couponView.setText("本次为您节省" + activity.pay.getCoupon_money() + "元");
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
