/*
 * Loads one order into OrderDetailActivity. onSuccess stores the reply's order in activity.order
 * and reports failures. onFinished, which xUtils runs after any outcome, dismisses the dialog and
 * writes the order's fields into the detail text views.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.OrderDetail;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class OrderDetailCallback implements Callback.CommonCallback<NetResult<OrderDetail>> {
    final OrderDetailActivity activity;
    final ProgressDialog dialog;

    OrderDetailCallback(OrderDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<OrderDetail> result) {
        if (result.getCode() == 0) {
            // A code-0 reply with no data is reported with the server message and leaves
            // activity.order as it was.
            if (result.getData() != null) {
                activity.order = result.getData();
            } else {
                ToastUtil.showToast(activity, result.getMsg());
            }
        } else {
            ToastUtil.showToast(activity, result.getMsg());
            // Besides the toast, code 301 signs the user out through User.logOut.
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
        // The dialog is dismissed after a failure or cancellation too, so the screen is not left
        // behind it.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

        // With no order stored, the detail views keep what they already show.
        if (activity.order != null) {
            activity.nameText.setText(activity.order.getName());
            activity.priceText.setText(activity.order.getMoney());
            activity.orderText.setText(activity.order.getOrder_num());
            activity.timeText.setText(activity.order.getCtime());
            activity.payTypeText.setText(activity.order.getPay_type());
            activity.goodsTypeText.setText(activity.order.getType());
            // Status 0 shows as a failed transaction, and every other status value shows as
            // successful.
            if (activity.order.getStatus() == 0) {
                activity.stateText.setText("交易失败");
            } else {
                activity.stateText.setText("交易成功");
            }
        }
    }
}
