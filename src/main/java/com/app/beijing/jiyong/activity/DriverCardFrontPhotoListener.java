/*
 * Starts the camera for the front photo of the card. It creates a new image file, keeps it on the
 * activity as frontFile, and launches the camera for that file with request code 100.
 */
package com.app.beijing.jiyong.activity;

import android.net.Uri;
import android.view.View;

import com.app.beijing.jiyong.util.ImageUtil;

/**
 * 行驶证正面拍照按钮监听器
 */
class DriverCardFrontPhotoListener implements View.OnClickListener {
    private final UploadDriverCardActivity activity;

    DriverCardFrontPhotoListener(UploadDriverCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 创建照片存放路径
        activity.frontFile = ImageUtil
                .createImageFile(1, activity);
        // 启动系统相机拍照并且设置拍照后返回APP相关属性
        ImageUtil.startCamera(Uri.fromFile(activity.frontFile),
                100, activity);
    }
}
