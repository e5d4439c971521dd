/*
 * Lets the user set a wallet payment password. onCreate looks up the views, shows the wallet
 * number held by the User singleton, and hands this activity to SetWalletPasswordClickListener on
 * the set button. submitPayment reads the PasswordView's text when it is called and posts it to
 * set_payment with the user id and token. The reply goes to SetWalletPasswordCallback together
 * with the user and the progress dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;
import com.app.beijing.jiyong.view.PasswordView;

import java.util.ArrayList;
import java.util.Calendar;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class SetWalletPasswordActivity extends Activity {

    private Button setButton;
    PasswordView passwordView;
    TextView amountView;
    private ArrayList<String> passwordList = new ArrayList<>();
    private int dayOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallet_password);
        ViewHelper.showTitleWithBack(this, "钱包设置");
        // initViews must run first, because showWalletNumber writes to amountView and registers on
        // setButton, and both are assigned there.
        initViews();
        showWalletNumber();
    }

    private void initViews() {
        passwordView = (PasswordView) findViewById(R.id.et_pay_password);
        amountView = (TextView) findViewById(R.id.tv_amount);
        setButton = (Button) findViewById(R.id.btn_set);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // This is a zero-based day of the month: on the 1st it is 0, and on the 15th it is 14.
        dayOffset = calendar.get(Calendar.DAY_OF_MONTH) - 1;
    }

    private void showWalletNumber() {
        User user = User.getInstance();
        amountView.setText(user.wallet_number);
        setButton.setOnClickListener(new SetWalletPasswordClickListener(this));
    }

    final void submitPayment() {
        User user = User.getInstance();
        ProgressDialog progressDialog = new ProgressDialog(this);
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("method", "set_payment");
        params.addBodyParameter("action", "user");
        // The password is read from the view when this method runs, not from any copy stored
        // earlier.
        params.addBodyParameter("payment", passwordView.getText().toString());
        params.addBodyParameter("token", user.token);
        // This dialog is shown only after the params are built, and it gets no message, unlike the
        // other screens' dialogs.
        progressDialog.show();
        x.http().post(params, new SetWalletPasswordCallback(this, user, progressDialog));
    }
}
