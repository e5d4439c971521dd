/*
 * Resets a forgotten password in two requests that both go to the server_url endpoint with action
 * user. sendCode posts the phone with method forget_send_code. resetPassword posts the phone, code
 * and new password with method forget_password while a progress dialog shows. The click listeners
 * set in onCreate hold this activity and use its package-visible inputs. CodeCountDownTimer locks
 * the get-code link and shows the seconds left until it finishes.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetPasswordActivity extends Activity {
    EditText phoneInput;
    EditText codeInput;
    EditText passwordInput;
    TextView getCodeButton;
    private Button submitButton;

    final TagAliasCallback tagAliasCallback = new ForgetPasswordAliasCallback(this);

    final Handler handler = new ForgetPasswordAliasHandler(ForgetPasswordActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ViewHelper.showTitleWithBack(this, "");
        initViews();
        // initViews has to run first, since both buttons are looked up there.
        getCodeButton.setOnClickListener(new PhoneSubmitClickListener(this));
        submitButton.setOnClickListener(new ForgetPasswordClickListener(this));
    }

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.et_reg_phone);
        codeInput = (EditText) findViewById(R.id.et_reg_code);
        passwordInput = (EditText) findViewById(R.id.et_reg_password);
        getCodeButton = (TextView) findViewById(R.id.tv_reg_get_code);
        submitButton = (Button) findViewById(R.id.btn_reg_reg);
        // setFlags replaces every paint flag, so anti-aliasing is switched on again afterwards;
        // swapping these two lines would drop it.
        getCodeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        getCodeButton.getPaint().setAntiAlias(true); // 抗锯齿
    }

    final void sendCode(String phone) {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("method", "forget_send_code");
        params.addBodyParameter("action", "user");
        x.http().post(params, new ForgetPasswordSendCodeCallback(this));
    }

    final void resetPassword(String phone, String code, String password) {
        ProgressDialog dialog = new ProgressDialog(ForgetPasswordActivity.this);
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("method", "forget_password");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);
        // The dialog is shown before posting and handed to the callback with the activity.
        dialog.show();
        x.http().post(params, new ResetPasswordCallback(ForgetPasswordActivity.this,dialog));
    }

   /**
    * Disables the get-code link as soon as it is constructed, before start is called. Each tick
    * shows whole seconds, for example 59999 ms shows 59, and onFinish makes the link clickable
    * again.
    */
   class CodeCountDownTimer extends CountDownTimer {
       public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
           super(millisInFuture, countDownInterval);
           getCodeButton.setClickable(false);
       }

       @Override
       public void onTick(long millisUntilFinished) {
           getCodeButton.setText((millisUntilFinished / 1000) + "");
       }

       @Override
       public void onFinish() {
           getCodeButton.setClickable(true);
           getCodeButton.setText("");
       }
   }
}
