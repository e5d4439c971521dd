/*
 * Receives the curing detail reply and stores its data on the activity. Navigation setup starts
 * only when initDirs returns true. Goods are copied only from a non-empty list, so an empty one
 * leaves the earlier goods field in place. Whatever the outcome, onFinished redraws the detail
 * views and then requests comments, so comments load even when the detail request fails.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.CuringDetail;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class CuringDetailCallback implements Callback.CommonCallback<NetResult<CuringDetail>> {

    final CuringDetailActivity detailActivity;

    CuringDetailCallback(CuringDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onSuccess(NetResult<CuringDetail> result) {
        if (result.getCode() == 0){
            detailActivity.detail = result.getData();
            if (detailActivity.initDirs()){
                detailActivity.initNavi();
            }

            if (detailActivity.detail.getGoods() != null && detailActivity.detail.getGoods().size() > 0){
                detailActivity.goods = detailActivity.detail.getGoods();
            }
        } else {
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
        // The header is redrawn from whatever detail is held, which is the previous value, or
        // null, after an error or a non-zero code.
        detailActivity.updateDetailViews();
        detailActivity.loadComments();
    }
}
