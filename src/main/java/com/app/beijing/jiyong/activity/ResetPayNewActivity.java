/*
 * Sets a new payment password typed into a PasswordView. The next button's listener, given this
 * activity, calls changePayment. changePayment shows a progress dialog and posts change_payment
 * with the user id and token from the User singleton.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;
import com.app.beijing.jiyong.view.PasswordView;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ResetPayNewActivity extends Activity {

private Button nextButton;
    PasswordView passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_new);
        ViewHelper.showTitleWithBack(this, "支付密码修改");
        passwordView = (PasswordView) findViewById(R.id.et_pay_password);
        nextButton = (Button) findViewById(R.id.btn_next_step);
        nextButton.setOnClickListener(new ResetPayNewClickListener(this));
    }

    final void changePayment(String password) {
        final User user = User.getInstance();
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("支付密码修改中");
        dialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "change_payment");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("user_id", String.valueOf(user.id));
        // Only the new password is sent, under new_payment; no old password or verification code
        // is part of this request.
        params.addBodyParameter("new_payment", password);
        params.addBodyParameter("token", user.token);
        // The dialog is passed with this activity to the callback that handles the reply.
        x.http().post(params, new ResetPayNewCallback(this, dialog));
    }


}
