/*
 * Shows a screen where the user types their current payment password and sends it to the server to
 * be confirmed. onCreate hands this activity to ResetPayOldClickListener on the next-step button.
 * confirmOldPayment is final and package-visible, and classes in this package can call it. It
 * builds a form POST from the typed value plus the id and token of the User singleton, and passes
 * the reply to ResetPayOldCallback.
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

public class ResetPayOldActivity extends Activity {

    private Button nextButton;
    PasswordView passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_old);
        ViewHelper.showTitleWithBack(this, "支付密码修改");
        passwordView = (PasswordView) findViewById(R.id.et_pay_password);
        nextButton = (Button) findViewById(R.id.btn_next_step);
        nextButton.setOnClickListener(new ResetPayOldClickListener(this));
    }

    final void confirmOldPayment(String oldPayment) {
        User user = User.getInstance();
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("支付密码确认中");
        // The dialog is shown before the request starts and is never dismissed here. It goes to
        // the callback with the activity, so it stays up until the callback handles it.
        progressDialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "confirm_payment");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("old_payment", oldPayment);
        params.addBodyParameter("token", user.token);
        x.http().post(params, new ResetPayOldCallback(this, progressDialog));
    }
}
