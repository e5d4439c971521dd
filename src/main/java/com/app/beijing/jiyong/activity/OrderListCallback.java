/*
 * Handles an order-list reply for OrderRecordActivity. When loadingMore is false the reply
 * replaces activity.orders; when it is true the reply is appended. A reply of exactly 20 orders
 * keeps load-more enabled, while a shorter or null one turns it off. onFinished then clears
 * searching, dismisses the dialog and redraws through showOrders.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Order;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

class OrderListCallback implements Callback.CommonCallback<NetResult<ArrayList<Order>>> {
    final OrderRecordActivity activity;
    final ProgressDialog dialog;

    OrderListCallback(OrderRecordActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<Order>> result) {
        if (result.getCode() == 0) {
            if (activity.loadingMore) {
                //加载更多
                if (result.getData() != null && result.getData().size() == 20) {
                    activity.orders.addAll(result.getData());
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    if (result.getData() != null) {
                        activity.orders.addAll(result.getData());
                    }
                    // 暂无更多，则禁用加载更多
                    activity.refreshLayout.setLoadMoreEnable(false);
                    ToastUtil.showToast(activity, "暂无更多");
                }
            } else {
                // The reply's list itself becomes activity.orders, so it may be null here;
                // onFinished swaps a null for an empty list before showing it.
                activity.orders = result.getData();
                if (result.getData() != null && result.getData().size() == 20) {
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
                // Only an empty or null first page calls refreshComplete in this callback.
                if (activity.orders == null || activity.orders.size() == 0) {
                    activity.refreshLayout.refreshComplete();
                }
            }
        } else {
            ToastUtil.showToast(activity, result.getMsg());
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
        // The searching flag is cleared whatever the outcome, so the next load starts without it.
        if (activity.searching) {
            activity.searching = false;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A failed reply shows an empty list, not the rows of an earlier one.
        if (activity.orders == null) {
            activity.orders = new ArrayList<>();
        }
        activity.showOrders(activity.orders);
    }
}
