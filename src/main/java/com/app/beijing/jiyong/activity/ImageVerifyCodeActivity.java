/*
 * Collects a new phone number plus an image captcha and submits them. onCreate binds the views,
 * attaches text watchers to both fields, a submit listener and a listener on the captcha image,
 * each given this activity, then loads the captcha. phoneValid, codeValid and imageLoading are
 * package-private flags other classes in this package can read and set. updatePhone posts the
 * phone, the captcha text and the user's token and hands the phone number and a progress dialog to
 * the result callback.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 图片验证码界面
 */
public class ImageVerifyCodeActivity extends Activity {

    EditText phoneEdit;
    EditText verifyCodeEdit;
    private ImageView verifyCodeImage;
    Button nextButton;

    boolean phoneValid;
    boolean codeValid;
    boolean imageLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_verify_code);
        ViewHelper.showTitleWithBack(this, "\u4fee\u6539\u624b\u673a\u53f7\u7801");

        initViews();
        initListeners();
        loadVerifyCode();
    }

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        verifyCodeImage = (ImageView) findViewById(R.id.iv_verify_code);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    private void initListeners() {
        nextButton.setClickable(false);
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        verifyCodeEdit.addTextChangedListener(new VerifyCodeTextWatcher(this));
        nextButton.setOnClickListener(new VerifyCodeSubmitClickListener(this));
        verifyCodeImage.setOnClickListener(new VerifyCodeRefreshClickListener(this));
    }

    /**
     * 加载验证码
     */
    final void loadVerifyCode() {
        VerifyCodeParamsBuilder paramsBuilder = new VerifyCodeParamsBuilder(this);
        // The params builder is put into the image options, so the captcha image request is built
        // through it.
        ImageOptions options = new ImageOptions.Builder().setParamsBuilder(paramsBuilder).build();

        // The flag is raised before binding starts; the bind callback gets this activity.
        imageLoading = true;
        // The image URL is the server address followed by a fixed query string.
        x.image().bind(verifyCodeImage, getString(R.string.server_url) + "?debug=1&method=verify_c&action=user", options,
                new VerifyCodeImageCallback(this));
    }

    /**
     * 提交手机号码和图片验证码
     *
     * @param phone    手机号码
     * @param verifyCode 验证码
     */
    final void updatePhone(String phone, String verifyCode) {
        // The dialog is shown before the asynchronous post and passed on to the result callback.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        User user = User.getInstance();

        progressDialog.show();

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("method", "updatePhoneNext");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("image_code", verifyCode);
        params.addBodyParameter("token", user.token);

        x.http().post(params, new VerifyCodeSendCallback(this, phone, progressDialog));
    }

}
