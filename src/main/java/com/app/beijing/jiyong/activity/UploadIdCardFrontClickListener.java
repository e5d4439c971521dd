/*
 * On click, creates an image file for the front of the ID card and stores it in frontFile. It then
 * starts the camera to write the photo to that file with request code 100; the back listener uses
 * 101.
 */
package com.app.beijing.jiyong.activity;

import android.net.Uri;
import android.view.View;

import com.app.beijing.jiyong.util.ImageUtil;

class UploadIdCardFrontClickListener implements View.OnClickListener {

    final UpLoadIdCardActivity activity;

    UploadIdCardFrontClickListener(UpLoadIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frontFile = ImageUtil.createImageFile(1, activity);
        ImageUtil.startCamera(Uri.fromFile(activity.frontFile),
                100, activity);
    }
}
