/*
 * Checks that both card photos were taken before uploading. A missing front photo is reported
 * first, then a missing back photo, and the activity's upload starts only when both flags are set.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

/**
 * 提交行驶证按钮监听器
 */
class DriverCardSubmitListener implements View.OnClickListener {
    private final UploadDriverCardActivity activity;

    DriverCardSubmitListener(UploadDriverCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 判断第一张照片是否拍摄
        if (!activity.frontTaken) {
            ToastUtil.showToast(activity, "请拍摄行驶证第一张照片！");
        } else if (!activity.backTaken) {
            ToastUtil.showToast(activity, "请拍摄行驶证第二张照片！");
        } else {
            activity.uploadDrivingCard();
        }
    }
}
