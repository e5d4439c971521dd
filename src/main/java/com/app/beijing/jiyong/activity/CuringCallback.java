/*
 * Receives one page of curing businesses for CuringActivity and keeps curingList, the load-more
 * switch and the refresh state in step. A page of exactly 20 items enables load-more. In load-more
 * mode the page is appended; otherwise it replaces the list. onFinished always renders whatever
 * curingList then holds, using an empty list in place of null.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Curing;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

class CuringCallback implements Callback.CommonCallback<NetResult<ArrayList<Curing>>> {

    private final CuringActivity activity;
    private final ProgressDialog dialog;

    CuringCallback(CuringActivity curingActivity, ProgressDialog progressDialog) {
        this.activity = curingActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<Curing>> result) {
        if (result.getCode() == 0) {
            // In load-more mode a short page is appended as the last one and load-more is switched
            // off.
            if (activity.loadingMore) {
                // Example: pages of 20, 20 and then 7 items give 47 rows, with load-more on after
                // the first two pages and off after the third, which also shows the "no more"
                // toast.
                if (result.getData() != null && result.getData().size() == 20) {
                    activity.curingList.addAll(result.getData());
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    if (result.getData() != null) {
                        activity.curingList.addAll(result.getData());
                    }
                    activity.refreshLayout.setLoadMoreEnable(false);
                    ToastUtil.showToast(activity, "暂无更多");
                }
            } else {
                // On a first load or a refresh, a short page also disables load-more, but without
                // the "no more" toast.
                if (result.getData() != null && result.getData().size() == 20) {
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
                activity.curingList = result.getData();
                // refreshComplete is called here only for an empty or null list.
                if (activity.curingList == null || activity.curingList.size() == 0) {
                    activity.refreshLayout.refreshComplete();
                }
            }
        } else {
            // A failed page leaves curingList and the load-more switch as they were.
            ToastUtil.showToast(activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        NetError.showNetException(throwable, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    /**
     * A failed or empty reply shows an empty list, not the rows of an earlier one.
     */
    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (activity.curingList == null) {
            activity.curingList = new ArrayList<>();
        }
        activity.showCurings(activity.curingList);
    }

}
