/*
 * Tracks one verify code image load for ImageVerifyCodeActivity, and only onFinished acts. It
 * clears imageLoading so the refresh button works again. It also clears the xUtils image memory
 * cache, so the next load is not served from memory.
 */
package com.app.beijing.jiyong.activity;

import android.graphics.drawable.Drawable;

import org.xutils.common.Callback;
import org.xutils.x;

class VerifyCodeImageCallback implements Callback.CommonCallback<Drawable> {

    final ImageVerifyCodeActivity activity;

    VerifyCodeImageCallback(ImageVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Drawable result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        activity.imageLoading = false;
        x.image().clearMemCache();
    }
}
