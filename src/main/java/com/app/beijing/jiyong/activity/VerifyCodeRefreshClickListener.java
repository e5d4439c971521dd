/*
 * Reloads the verify code image unless one is still loading. While imageLoading is set a toast
 * asks the user to wait, and VerifyCodeImageCallback.onFinished clears the flag.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class VerifyCodeRefreshClickListener implements View.OnClickListener {

    final ImageVerifyCodeActivity activity;

    VerifyCodeRefreshClickListener(ImageVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.imageLoading) {
            ToastUtil.showToast(activity, "正在获取中，请稍后！");
        } else {
            activity.loadVerifyCode();
        }
    }
}
