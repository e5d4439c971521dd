/*
 * Merges a page of stations into the list screen. A load-more reply is appended, any other reply
 * replaces gasList, and only a full 20-row page keeps load-more enabled. onFinished then closes
 * the dialog and shows the list. On the first completed load only, it also fetches the filter
 * menu, so the filters are requested after the stations rather than together with them.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Gas;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

class GasListCallback implements Callback.CommonCallback<NetResult<ArrayList<Gas>>> {

    final GasActivity activity;

    final ProgressDialog dialog;

    GasListCallback(GasActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<Gas>> netResult) {
        if (netResult.getCode() == 0) {
            // On load-more, a short page is appended as the last one, and "暂无更多" is shown.
            if (activity.loadingMore) {
                if (netResult.getData() != null && netResult.getData().size() == 20) {
                    activity.gasList.addAll(netResult.getData());
                    activity.ptrFrame.setLoadMoreEnable(true);
                } else {
                    if (netResult.getData() != null) {
                        activity.gasList.addAll(netResult.getData());
                    }
                    activity.ptrFrame.setLoadMoreEnable(false);
                    ToastUtil.showToast(activity, "暂无更多");
                }
            } else {
                // Example: a page of 20 rows enables load-more, and a page of 12 disables it
                // without a toast; the toast appears only on the load-more path.
                if (netResult.getData() != null && netResult.getData().size() == 20) {
                    activity.ptrFrame.setLoadMoreEnable(true);
                } else {
                    activity.ptrFrame.setLoadMoreEnable(false);
                }
                // The reference is replaced rather than copied, so gasList becomes null when the
                // reply has no data, until onFinished substitutes a list.
                activity.gasList = netResult.getData();
                if (activity.gasList == null || activity.gasList.size() == 0) {
                    // An empty or null result calls ptrFrame.refreshComplete().
                    activity.ptrFrame.refreshComplete();
                }
            }
        } else {
            ToastUtil.showToast(activity, netResult.getMsg());
            // Code 301 also logs the user out, after the message is shown.
            if (netResult.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        NetError.showNetException(throwable, activity);
    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A failed or empty reply shows an empty list, not the rows of an earlier one.
        if (activity.gasList == null) {
            activity.gasList = new ArrayList<>();
        }
        activity.showGasList(activity.gasList);
        // This runs even when the first request failed. firstLoad is cleared once the filters are
        // requested, so later refreshes, load-more and filter changes do not fetch the menu again.
        if (activity.firstLoad) {
            activity.loadFilters();
            activity.firstLoad = false;
        }
    }

}
