/*
 * Receives one page of comments for WashCarDetailActivity. With loadingMore set the page is
 * appended to comments; otherwise it replaces the list. A page of exactly 20 items leaves
 * load-more enabled, and a shorter or null page disables it. onFinished then dismisses the
 * activity's progress dialog and renders comments, using an empty list in place of null. Non-zero
 * codes only show the server message.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.WashCarComment;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

class WashCarCommentCallback implements Callback.CommonCallback<NetResult<ArrayList<WashCarComment>>> {

    private final WashCarDetailActivity activity;

    WashCarCommentCallback(WashCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<WashCarComment>> result) {
        if (result.getCode() == 0) {
            // When loading more, a short or empty page is appended as the last one, and
            // load-more is switched off.
            if (activity.loadingMore) {
                // Example: with 40 comments shown, a page of 20 makes 60 and keeps load-more on; a
                // following page of 3 makes 63, switches load-more off and shows the "no more"
                // toast.
                if (result.getData() != null && result.getData().size() == 20) {
                    activity.comments.addAll(result.getData());
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    if (result.getData() != null) {
                        activity.comments.addAll(result.getData());
                    }
                    activity.refreshLayout.setLoadMoreEnable(false);
                    ToastUtil.showToast(activity, "暂无更多");
                }
            } else {
                if (result.getData() != null && result.getData().size() == 20) {
                    activity.refreshLayout.setLoadMoreEnable(true);
                } else {
                    activity.refreshLayout.setLoadMoreEnable(false);
                }
                // A null reply sets comments to null here; onFinished replaces it with an empty
                // list before rendering.
                activity.comments = result.getData();
                if (activity.comments == null || activity.comments.size() == 0) {
                    activity.refreshLayout.refreshComplete();
                }
            }
        } else {
            // Unlike the other callbacks, code 301 does not log the user out here.
            ToastUtil.showToast(activity, result.getMsg());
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
     * showComments runs even after an error, so it receives whatever comments currently holds, an
     * empty list after a failed first load.
     */
    @Override
    public void onFinished() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (activity.comments == null) {
            activity.comments = new ArrayList<>();
        }
        activity.showComments(activity.comments);
    }

}
