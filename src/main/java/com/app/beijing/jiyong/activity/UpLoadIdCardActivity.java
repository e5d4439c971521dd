/*
 * Collects photos of the front and back of an identity card and uploads both in one multipart
 * POST. frontFile and backFile are where the photos live, and frontTaken and backTaken record that
 * a photo result came back. onActivityResult sets those flags for request codes 100 and 101 and
 * shows a downscaled preview. onSaveInstanceState and restoreState carry the paths and flags
 * across recreation, so a result that arrives after the activity is recreated still finds its
 * file. uploadIdCard sends both files with the user id and token to upload_identity and hands the
 * reply to UploadIdCardCallback.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ScreenUtil;
import com.app.beijing.jiyong.util.ImageUtil;
import com.app.beijing.jiyong.util.ViewHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpLoadIdCardActivity extends Activity {

    private RelativeLayout frontLayout;
    private RelativeLayout backLayout;
    private RoundedImageView frontImage;
    private RoundedImageView backImage;
    private Button nextButton;
    /**
     * This is package-visible and is assigned here only from saved state. It must be set before a
     * result for code 100 arrives, because onActivityResult dereferences it.
     */
    File frontFile;
    File backFile;
    /**
     * This becomes true once a front photo result has come back. It is saved and restored along
     * with the file path.
     */
    boolean frontTaken;
    boolean backTaken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_id_card);
        ViewHelper.showTitleWithBack(this, "上传身份证");
        initViews();
        // restoreState also attaches every click listener, so it must run after initViews, and it
        // runs even when the bundle is null.
        restoreState(savedInstanceState);
    }

    private void initViews() {
        frontLayout = (RelativeLayout) findViewById(R.id.layout_positive);
        backLayout = (RelativeLayout) findViewById(R.id.layout_negative);
        frontImage = (RoundedImageView) findViewById(R.id.image_positive);
        backImage = (RoundedImageView) findViewById(R.id.image_negative);
        nextButton = (Button) findViewById(R.id.btn_next_step);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The views are not yet laid out during onCreate, so their getWidth would be 0. The
            // decode bound is therefore taken from the screen instead. On a 1080-px-wide screen
            // where 96dp is 288px, the bound is 792px wide, with 170dp as the height.
            int maxWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dipToPx(this, 96.0F);
            int maxHeight = ScreenUtil.dipToPx(this, 170.0F);
            Bitmap bitmap;
            // the file is kept while the camera is open too, before the photo is taken
            if (savedInstanceState.getString("photoFilePositive") != null) {
                frontFile = new File(savedInstanceState.getString("photoFilePositive"));
            }
            // Only a side whose photo was taken is decoded. A saved path without the flag just
            // restores the file, so a later camera result can use it.
            if (savedInstanceState.getBoolean("isPositiveTake")) {
                frontTaken = true;
                bitmap = ImageUtil.compressImage(maxWidth, maxHeight, frontFile.getAbsolutePath(), 300);
                frontImage.setImageBitmap(bitmap);
            }
            if (savedInstanceState.getString("photoFileNegative") != null) {
                backFile = new File(savedInstanceState.getString("photoFileNegative"));
            }
            if (savedInstanceState.getBoolean("isNegativeTake")) {
                backTaken = true;
                bitmap = ImageUtil.compressImage(maxWidth, maxHeight, backFile.getAbsolutePath(), 300);
                backImage.setImageBitmap(bitmap);
            }
        }
        // These listeners are attached on both a fresh start and a recreation.
        frontLayout.setOnClickListener(new UploadIdCardFrontClickListener(this));
        backLayout.setOnClickListener(new UploadIdCardBackClickListener(this));
        nextButton.setOnClickListener(new UploadIdCardNextClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved only when it is set, but the flag is always saved, so a missing key
        // reads back as false.
        if (frontFile != null) {
            outState.putString("photoFilePositive", frontFile.getAbsolutePath());
        }
        outState.putBoolean("isPositiveTake", frontTaken);
        if (backFile != null) {
            outState.putString("photoFileNegative", backFile.getAbsolutePath());
        }
        outState.putBoolean("isNegativeTake", backTaken);
    }

    final void uploadIdCard() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        progressDialog.show();
        User user = User.getInstance();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "upload_identity");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("token", user.token);
        // Multipart encoding is needed so the two File parts can be sent alongside the text
        // fields.
        params.setMultipart(true);
        params.addBodyParameter("front", frontFile);
        params.addBodyParameter("back", backFile);
        x.http().post(params, new UploadIdCardCallback(this, progressDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // 100: front side photo, 101: back side photo
        if (requestCode == 100 && resultCode == RESULT_OK) {
            frontTaken = true;
            // Here the preview is bounded by the image view's current size, not by the
            // screen-derived bound that restoreState uses.
            bitmap = ImageUtil.compressImage(frontImage.getWidth(),
                    frontImage.getHeight(), frontFile.getAbsolutePath(), 300);
            frontImage.setImageBitmap(bitmap);
        }
        // The two checks are independent. A cancelled or failed result leaves that side's flag and
        // preview unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            backTaken = true;
            bitmap = ImageUtil.compressImage(backImage.getWidth(),
                    backImage.getHeight(), backFile.getAbsolutePath(), 300);
            backImage.setImageBitmap(bitmap);
        }
    }
}
