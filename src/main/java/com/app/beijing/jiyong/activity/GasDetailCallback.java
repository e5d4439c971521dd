/*
 * Receives the station detail and stores it on the activity. It prepares navigation when the
 * storage directory is available, and copies the goods list when that list is non-empty.
 * onFinished renders the detail and then starts loading comments, so the comments are requested
 * even when the detail request failed.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.GasDetail;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class GasDetailCallback implements Callback.CommonCallback<NetResult<GasDetail>> {

    final GasDetailActivity activity;

    GasDetailCallback(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<GasDetail> result) {
        if (result.getCode() == 0) {
            activity.gasDetail = result.getData();
            // initNavigator runs only when ensureStorageDir returns true; otherwise it is skipped.
            if (activity.ensureStorageDir()) {
                activity.initNavigator();
            }
            // A null or empty goods list leaves the activity's earlier goods value untouched.
            if (activity.gasDetail.getGoods() != null && activity.gasDetail.getGoods().size() > 0) {
                activity.goods = activity.gasDetail.getGoods();
            }
        } else {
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
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {
        activity.showBusinessDetail();
        activity.loadComments();
    }

}
