/*
 * Applies one page of comments from the server to the curing detail screen. onSuccess either
 * appends to the activity's comments list or replaces it, and sets the load-more switch on the
 * pull-to-refresh frame. onFinished runs after both success and error and hands the list to
 * showComments, so the list is redrawn after every reply.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.CuringComment;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

class CuringCommentCallback implements Callback.CommonCallback<NetResult<ArrayList<CuringComment>>> {

    final CuringDetailActivity detailActivity;

    CuringCommentCallback(CuringDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<CuringComment>> result) {
        if (result.getCode() == 0){
            if (detailActivity.loadingMore){
                // Anything other than exactly 20 items counts as the last page. In load-more, a
                // short page is appended too, and load-more is turned off.
                if (result.getData() == null || result.getData().size() != 20){
                    if (result.getData() != null){
                        detailActivity.comments.addAll(result.getData());
                    }
                    detailActivity.ptrFrame.setLoadMoreEnable(false);
                    ToastUtil.showToast(detailActivity, "暂无更多");
                }else {
                    // A full page of 20 is appended and load-more stays on, so the next scroll to
                    // the end asks for the following page.
                    detailActivity.comments.addAll(result.getData());
                    detailActivity.ptrFrame.setLoadMoreEnable(true);
                }
            }else {
                // The same 20-item rule applies on a first load or refresh, for example 20 items
                // enables load-more while 7 or 0 items disables it, but nothing is appended here.
                if (result.getData() == null || result.getData().size() != 20){
                    detailActivity.ptrFrame.setLoadMoreEnable(false);
                }else {
                    detailActivity.ptrFrame.setLoadMoreEnable(true);
                }
                // A first load or refresh replaces the whole list, so a null page leaves comments
                // null until onFinished puts an empty list in its place.
                detailActivity.comments = result.getData();
                // When the new list is missing or empty, the pull-to-refresh header is ended here
                // directly.
                if (detailActivity.comments == null || detailActivity.comments.size() == 0){
                    detailActivity.ptrFrame.refreshComplete();
                }
            }
        }else {
            // A non-zero code leaves the held comments unchanged. Code 301 also logs the user out.
            ToastUtil.showToast(detailActivity, result.getMsg());
            if (result.getCode() == 301){
                User.logOut(detailActivity);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, detailActivity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        if (detailActivity.progressDialog != null && detailActivity.progressDialog.isShowing()){
            detailActivity.progressDialog.dismiss();
        }
        // Runs after success or error. It dismisses the first-load dialog and rebinds whatever
        // comments are held, an empty list after a failed first load.
        if (detailActivity.comments == null) {
            detailActivity.comments = new ArrayList<>();
        }
        detailActivity.showComments(detailActivity.comments);
    }
}
