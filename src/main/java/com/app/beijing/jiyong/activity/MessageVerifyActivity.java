/*
 * Second step of changing the account's phone number. It masks the number passed in the intent
 * into a prompt and attaches separate listener classes to the code field and the next button.
 * changePhone posts the typed code to the server with the logged-in user's token and id. It then
 * hands the user, the number and the progress dialog to MessageVerifyCallback.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MessageVerifyActivity extends Activity {
    EditText codeEditText;
    private TextView tipText;
    Button nextButton;

    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_verify);
        ViewHelper.showTitleWithBack(this, "修改手机号码");
        initViews();
        initData();
    }

    private void initViews() {
        codeEditText = (EditText) findViewById(R.id.et_code);
        tipText = (TextView) findViewById(R.id.tv_tip);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    private void initData() {
        nextButton.setClickable(false);
        // The "phone" extra must be present and hold at least seven characters, or the substring
        // calls throw. For "13812345678" the prompt shows 138****5678.
        phone = getIntent().getStringExtra("phone");
        tipText.setText("请填写您手机"
                + phone.substring(0, 3)
                + "****"
                + phone.substring(7,
                phone.length()) + "收到的验证码");
        codeEditText.addTextChangedListener(new MessageCodeWatcher(this));
        nextButton.setOnClickListener(new MessageVerifyClickListener(this));
    }



    /**
     * The parameter phone shadows the field, so the number sent is whatever the caller passes, not
     * necessarily the one masked in the prompt.
     */
    final void changePhone(String phone, String code) {
        final User user = User.getInstance();
        final ProgressDialog dialog = new ProgressDialog(this);
        // The dialog is shown before the request is built, so it is already on screen while the
        // asynchronous post runs.
        dialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "change_phone");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("userid", String.valueOf(user.id));

        x.http().post(params, new MessageVerifyCallback(this, user, phone, dialog));
    }
}
