/*
 * Loads the user's coupons into CouponActivity. onSuccess only stores the list, and shows a "no
 * coupons yet" toast when it is null or empty or the server message when the code is non-zero,
 * where 301 also logs out. onFinished runs after success or error, dismisses the dialog and then
 * calls showCoupons only if coupons holds at least one entry.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Coupon;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

class CouponCallback implements Callback.CommonCallback<NetResult<ArrayList<Coupon>>> {

    private final CouponActivity activity;
    private final ProgressDialog dialog;

    CouponCallback(CouponActivity couponActivity, ProgressDialog progressDialog) {
        this.activity = couponActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<Coupon>> result) {
        if (result.getCode() == 0) {
            activity.coupons = result.getData();
            if (activity.coupons == null || activity.coupons.size() <= 0) {
                ToastUtil.showToast(activity, "暂无优惠券！");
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
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A failed request leaves coupons as it was before this call, so a list loaded earlier is
        // shown again.
        if (activity.coupons != null && activity.coupons.size() > 0) {
            activity.showCoupons(activity.coupons);
        }
    }

}
