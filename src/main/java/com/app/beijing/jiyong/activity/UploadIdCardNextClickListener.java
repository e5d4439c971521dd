/*
 * Blocks moving on until both sides of the ID card have been photographed. It checks frontTaken,
 * then backTaken, on the activity and toasts whichever photo is missing. uploadIdCard is called
 * only when both flags are true.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class UploadIdCardNextClickListener implements View.OnClickListener {

    final UpLoadIdCardActivity activity;

    UploadIdCardNextClickListener(UpLoadIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.frontTaken) {
            ToastUtil.showToast(activity, "请拍摄身份证正面照片！");
        } else if (!activity.backTaken) {
            ToastUtil.showToast(activity, "请拍摄身份证反面照片！");
        } else {
            activity.uploadIdCard();
        }
    }
}
