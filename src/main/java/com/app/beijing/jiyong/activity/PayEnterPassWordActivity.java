/*
 * Lets the user enter a payment password for an order created earlier, then posts it to the server
 * to confirm that order. onCreate reads the order id, order number and Pay object from the
 * launching intent. It then hands the submit button's clicks to a listener that receives this
 * activity. confirmOrder and loadUser are package-level, so helpers in this package can call them.
 * Both read the session from the User singleton and post to the same server URL, told apart by
 * their method and action fields.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Pay;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;
import com.app.beijing.jiyong.view.PasswordView;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayEnterPassWordActivity extends AppCompatActivity {
    Pay pay;
    private String orderId;
    String orderNum;
    private Button nextButton;
    PasswordView passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_enter_pass_word);
        ViewHelper.showTitleWithBack(this, "支付");
        orderId = getIntent().getStringExtra("order_id");
        orderNum = getIntent().getStringExtra("order_num");
        pay = (Pay) getIntent().getSerializableExtra("pay");
        passwordView = (PasswordView) findViewById(R.id.et_pay_password);
        nextButton = (Button) findViewById(R.id.btn_next_step);
        nextButton.setOnClickListener(new PayPasswordSubmitClickListener(this));
    }

    /**
     * Shows a progress dialog and posts confirm_order with the order fields read in onCreate. The
     * dialog is passed to the callback together with this activity, so the reply handling can
     * reach it.
     */
    final void confirmOrder(String password) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("支付中,请稍后...");
        dialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "confirm_order");
        params.addBodyParameter("action", "order");
        params.addBodyParameter("order_id", orderId);
        params.addBodyParameter("order_num", orderNum);
        // The entered password goes to the server under the key payment.
        params.addBodyParameter("payment", password);
        User user = User.getInstance();
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("token", user.token);
        x.http().post(params, new PayEnterPassWordCallback(this, dialog));
    }

    final void loadUser() {
        User user = User.getInstance();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("method", "get_user");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("token", user.token);
        x.http().post(params, new UserSaveCallback(this));
    }
}
