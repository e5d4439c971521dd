/*
 * Loads a car wash business's detail into WashCarDetailActivity. On code 0 it stores detail,
 * starts navigation setup when prepareNaviDir returns true, and copies the goods list only if it
 * has entries. Other codes show the message, and 301 logs the user out. onFinished runs after
 * success or failure, renders the detail and then requests comments, so comments load once for
 * each detail request.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WashCarDetail;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class WashCarDetailCallback implements Callback.CommonCallback<NetResult<WashCarDetail>> {

    private final WashCarDetailActivity activity;

    WashCarDetailCallback(WashCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<WashCarDetail> result) {
        if (result.getCode() == 0) {
            this.activity.detail = result.getData();
            if (this.activity.prepareNaviDir()) {
                this.activity.initNavi();
            }
            // A null or empty goods list leaves goods as it was.
            if (this.activity.detail.getGoods() != null && this.activity.detail.getGoods().size() > 0) {
                this.activity.goods = this.activity.detail.getGoods();
            }
        } else {
            ToastUtil.showToast(this.activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(this.activity);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        NetError.showNetException(throwable, this.activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {
        this.activity.renderDetail();
        this.activity.requestComments();
    }

}
