/*
 * On click, creates an image file for the back of the ID card and stores it in backFile. It then
 * starts the camera to write the photo to that file with request code 101; the front listener uses
 * 100 instead.
 */
package com.app.beijing.jiyong.activity;

import android.net.Uri;
import android.view.View;

import com.app.beijing.jiyong.util.ImageUtil;

class UploadIdCardBackClickListener implements View.OnClickListener {

    final UpLoadIdCardActivity activity;

    UploadIdCardBackClickListener(UpLoadIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backFile = ImageUtil.createImageFile(1, activity);
        ImageUtil.startCamera(Uri.fromFile(activity.backFile),
                101, activity);
    }
}
