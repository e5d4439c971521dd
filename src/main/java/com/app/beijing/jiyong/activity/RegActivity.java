/*
 * Registers a new user by phone number, SMS code and password. The get-code text and the register
 * button hand their clicks to listeners that receive this activity. The countdown timer class
 * keeps the get-code text unclickable while a code is pending. setPushAlias hands the user id to
 * the handler field as message 1001; that handler and the alias callback are both built with this
 * activity.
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
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class RegActivity extends Activity {

    EditText phoneEdit;
    EditText codeEdit;
    EditText passwordEdit;
    TextView getCodeView;
    private Button regButton;
    final TagAliasCallback tagAliasCallback = new RegAliasCallback(this);

    final Handler handler = new RegAliasHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ViewHelper.showTitleWithBack(this,"注册");
        initViews();

        //设置点击事件
        getCodeView.setOnClickListener(new RegPhoneClickListener(this));
        regButton.setOnClickListener(new RegSubmitClickListener(this));

    }

    /**
     * Also underlines the get-code text. setFlags replaces every paint flag and so clears
     * anti-aliasing, which is why anti-aliasing is switched on again afterward.
     */
    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_reg_phone);
        codeEdit = (EditText) findViewById(R.id.et_reg_code);
        passwordEdit = (EditText) findViewById(R.id.et_reg_password);
        getCodeView= (TextView) findViewById(R.id.tv_reg_get_code);
        regButton = (Button) findViewById(R.id.btn_reg_reg);
        //下滑线
        getCodeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // 抗锯齿
        getCodeView.getPaint().setAntiAlias(true);
    }



     final void sendCode(String phone) {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("method","send_code");
        params.addBodyParameter("action", "user");
        // Sends no token and shows no dialog; the reply goes to a callback that receives this
        // activity.
        x.http().post(params, new RegSendCodeCallback(this));
    }

    /**
     * Posts the phone, code and password as given. The waiting dialog is passed with this activity
     * to the callback that handles the reply.
     */
    final void  register(String phone, String code, String password) {
        ProgressDialog waitingDialog = new ProgressDialog(this);
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("method", "register");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);
        waitingDialog.show();
        x.http().post(params, new RegCallback(this, waitingDialog));
    }

    /**
     * The constructor makes the get-code text unclickable and onFinish makes it clickable again,
     * so repeat taps are blocked for the whole countdown.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture,countDownInterval);
            getCodeView.setClickable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,500 ms left shows "请等待59秒".
            getCodeView.setText("请等待" + millisUntilFinished /1000 + "秒");
        }

        @Override
        public void onFinish() {
            getCodeView.setClickable(true);
            getCodeView.setText("获取验证码");
        }
    }

    final void setPushAlias() {
        User user = User.getInstance();
        // Only users whose userType is 1 get an alias. The alias is the numeric id as a string, so
        // id 42 gives "42".
        if(user.userType == 1) {
            String alias = String.valueOf(user.id) ;
            handler.sendMessage(this.handler.obtainMessage(1001, alias));
        }
    }



}
