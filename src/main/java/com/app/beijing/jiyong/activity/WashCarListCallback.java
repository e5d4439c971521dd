/*
 * Applies a page of wash-car results to the list screen. A full page of 20 turns load-more on, and
 * anything shorter turns it off. Load-more pages are added to the list, while a refresh or first
 * load replaces the whole list. Server error codes show the message, and 301 also logs the user
 * out. onFinished closes the dialog and always redraws the list, using an empty list in place of
 * null.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WashCar;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

/**
 * 获取洗车列表请求回调接口
 */
class WashCarListCallback implements Callback.CommonCallback<NetResult<ArrayList<WashCar>>> {
    private final WashCarActivity activity;

    WashCarListCallback(WashCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<WashCar>> result) {
        if (result.getCode() == 0) {
            if (activity.loadingMore) {
                // For example, a load-more reply of 20 items is added and load-more stays on. A
                // reply of 7 items is added too, but load-more turns off and a no-more toast
                // appears. A null reply also turns load-more off.
                if (result.getData() != null && result.getData().size() == 20) {
                    activity.washCars.addAll(result.getData());
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    // a shorter final page is still added to the list
                    if (result.getData() != null) {
                        activity.washCars.addAll(result.getData());
                    }
                    activity.refreshLayout.setLoadMoreEnable(false);
                    ToastUtil.showToast(activity, "暂无更多");
                }
            } else {
                // 判断数据量
                if (result.getData() != null && result.getData().size() == 20) {
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
                activity.washCars = result.getData();

                // Only an empty result ends the refresh indicator in this callback.
                if (activity.washCars == null || activity.washCars.size() == 0) {
                    // 无数据
                    activity.refreshLayout.refreshComplete();
                }
            }
        } else {
            // An error code leaves washCars untouched, so onFinished redraws whatever list was
            // already there.
            ToastUtil.showToast(activity, result.getMsg());

            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        NetError.showNetException(error, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // A failed or empty reply shows an empty list, not the rows of an earlier one.
        if (activity.washCars == null) {
            activity.washCars = new ArrayList<>();
        }
        activity.showWashCars(activity.washCars);
    }
}
