/*
 * Logs the user in with phone and password and registers a push alias. onCreate binds the views,
 * underlines the two text links and attaches three click listeners, each given this activity.
 * login posts the credentials and passes a progress dialog to the result callback. setPushAlias
 * posts message 1001 carrying the user id to the handler field, but only for user type 1. The back
 * key does nothing here.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 登录界面
 */
public class LoginActivity extends Activity {

    EditText phoneEdit;
    EditText passwordEdit;
    private Button loginButton;
    private TextView forgetPasswordText;
    private TextView registerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initViews();

        loginButton.setOnClickListener(new LoginClickListener(this));
        forgetPasswordText.setOnClickListener(new LoginForgetPasswordClickListener(this));
        registerText.setOnClickListener(new RegisterClickListener(this));
    }

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_login_phone);
        passwordEdit = (EditText) findViewById(R.id.et_login_password);
        loginButton = (Button) findViewById(R.id.btn_login_login);
        forgetPasswordText = (TextView) findViewById(R.id.tv_login_forget_password);
        registerText = (TextView) findViewById(R.id.tv_login_register);

        // Paint.setFlags replaces every paint flag with the underline flag alone, so anti-aliasing
        // is switched back on right after.
        forgetPasswordText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPasswordText.getPaint().setAntiAlias(true);

        registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerText.getPaint().setAntiAlias(true);
    }

    /**
     * 登录
     *
     * @param phone    手机号码
     * @param password 密码
     */
    final void login(String phone, String password) {
        // The dialog is shown only after the request parameters are built, right before the
        // asynchronous post.
        final ProgressDialog progressDialog = new ProgressDialog(this);

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("method", "login");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("password", password);

        progressDialog.show();
        x.http().post(params, new LoginResultCallback(this, progressDialog));
    }

    /**
     * 设置推送别名
     */
    final void setPushAlias() {
        User user = User.getInstance();
        // Only user type 1 sends an alias message; any other type returns without doing anything.
        if (user.userType == 1) {
            String userId = String.valueOf(user.id);
            // obtainMessage puts the id string in the message's obj field under code 1001.
            handler.sendMessage(handler.obtainMessage(1001, userId));
        }
    }

    /**
     * Built as field initializers when the activity is constructed, so both exist before
     * setPushAlias can use the handler.
     */
    final TagAliasCallback tagAliasCallback = new LoginAliasCallback(this);
    final Handler handler = new LoginAliasHandler(this);

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }
}
