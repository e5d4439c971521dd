/*
 * Merges a page of station comments into the detail screen. On load-more it appends the page;
 * otherwise it replaces the list. A page of exactly 20 keeps load-more enabled, and a shorter page
 * disables it. After any outcome, onFinished closes the progress dialog and passes the list to
 * showComments, using an empty list in place of null.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.GasComment;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

class GasCommentsCallback implements Callback.CommonCallback<NetResult<ArrayList<GasComment>>> {

    final GasDetailActivity activity;

    GasCommentsCallback(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<GasComment>> netResult) {
        if (netResult.getCode() == 0) {
            if (activity.isLoadingMore) {
                // Same 20-per-page rule as the station list: a short page is appended as the last
                // one and turns off load-more.
                if (netResult.getData() != null && netResult.getData().size() == 20) {
                    activity.comments.addAll(netResult.getData());
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    if (netResult.getData() != null) {
                        activity.comments.addAll(netResult.getData());
                    }
                    activity.refreshLayout.setLoadMoreEnable(false);
                    ToastUtil.showToast(activity, "暂无更多");
                }
            } else {
                // Example: a page of 20 rows enables load-more, and a page of 19 disables it. On
                // this first-page path no toast is shown, unlike the load-more branch.
                if (netResult.getData() != null && netResult.getData().size() == 20) {
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
                // The reference is replaced rather than copied, so comments becomes null when the
                // reply has no data, until onFinished substitutes a list.
                activity.comments = netResult.getData();
                if (activity.comments == null || activity.comments.size() == 0) {
                    // Only an empty or null result ends the pull-to-refresh here; a non-empty
                    // result does not call refreshComplete in this callback.
                    activity.refreshLayout.refreshComplete();
                }
            }
        } else {
            // A non-zero code only toasts the message here; unlike the other callbacks, code 301
            // does not log the user out.
            ToastUtil.showToast(activity, netResult.getMsg());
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
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // Called after any outcome; a failed first load shows an empty list.
        if (activity.comments == null) {
            activity.comments = new ArrayList<>();
        }
        activity.showComments(activity.comments);
    }

}
