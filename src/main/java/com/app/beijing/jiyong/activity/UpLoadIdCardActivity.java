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

    private RelativeLayout positiveLayout;
    private RelativeLayout negativeLayout;
    private RoundedImageView positiveImage;
    private RoundedImageView negativeImage;
    private Button nextButton;
    File positiveFile;
    File negativeFile;
    boolean positiveTaken;
    boolean negativeTaken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_id_card);
        ViewHelper.showTitleWithBack(this, "上传身份证");
        initViews();
        restoreState(savedInstanceState);
    }

    private void initViews() {
        positiveLayout = (RelativeLayout) findViewById(R.id.layout_positive);
        negativeLayout = (RelativeLayout) findViewById(R.id.layout_negative);
        positiveImage = (RoundedImageView) findViewById(R.id.image_positive);
        negativeImage = (RoundedImageView) findViewById(R.id.image_negative);
        nextButton = (Button) findViewById(R.id.btn_next_step);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int maxWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dipToPx(this, 96.0F);
            int maxHeight = ScreenUtil.dipToPx(this, 170.0F);
            Bitmap bitmap;
            // the file is kept while the camera is open too, before the photo is taken
            if (savedInstanceState.getString("photoFilePositive") != null) {
                positiveFile = new File(savedInstanceState.getString("photoFilePositive"));
            }
            if (savedInstanceState.getBoolean("isPositiveTake")) {
                positiveTaken = true;
                bitmap = ImageUtil.compressImage(maxWidth, maxHeight, positiveFile.getAbsolutePath(), 300);
                positiveImage.setImageBitmap(bitmap);
            }
            if (savedInstanceState.getString("photoFileNegative") != null) {
                negativeFile = new File(savedInstanceState.getString("photoFileNegative"));
            }
            if (savedInstanceState.getBoolean("isNegativeTake")) {
                negativeTaken = true;
                bitmap = ImageUtil.compressImage(maxWidth, maxHeight, negativeFile.getAbsolutePath(), 300);
                negativeImage.setImageBitmap(bitmap);
            }
        }
        positiveLayout.setOnClickListener(new UploadIdCardFrontClickListener(this));
        negativeLayout.setOnClickListener(new UploadIdCardBackClickListener(this));
        nextButton.setOnClickListener(new UploadIdCardNextClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (positiveFile != null) {
            outState.putString("photoFilePositive", positiveFile.getAbsolutePath());
        }
        outState.putBoolean("isPositiveTake", positiveTaken);
        if (negativeFile != null) {
            outState.putString("photoFileNegative", negativeFile.getAbsolutePath());
        }
        outState.putBoolean("isNegativeTake", negativeTaken);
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
        params.setMultipart(true);
        params.addBodyParameter("front", positiveFile);
        params.addBodyParameter("back", negativeFile);
        x.http().post(params, new UploadIdCardCallback(this, progressDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // 100: front side photo, 101: back side photo
        if (requestCode == 100 && resultCode == RESULT_OK) {
            positiveTaken = true;
            bitmap = ImageUtil.compressImage(positiveImage.getWidth(),
                    positiveImage.getHeight(), positiveFile.getAbsolutePath(), 300);
            positiveImage.setImageBitmap(bitmap);
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            negativeTaken = true;
            bitmap = ImageUtil.compressImage(negativeImage.getWidth(),
                    negativeImage.getHeight(), negativeFile.getAbsolutePath(), 300);
            negativeImage.setImageBitmap(bitmap);
        }
    }
}
