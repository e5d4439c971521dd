/*
 * Shows the account security settings screen and makes its three rows clickable. onCreate inflates
 * the layout, sets a title with a back button, and finds the password, pay-password and phone
 * rows. It then gives each row its own listener, built with this activity so the listener can act
 * on it.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.util.ViewHelper;

/**
 * 账号安全设置
 *
 */
public class AccountSetActivity extends Activity {
    private LinearLayout layoutPassword;
    private LinearLayout layoutPayPassword;
    private LinearLayout layoutPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_set);
        ViewHelper.showTitleWithBack(this, "");

        // Each cast assumes the id is a LinearLayout in activity_account_set; any other view type
        // there would throw ClassCastException when the screen opens.
        this.layoutPassword = (LinearLayout) findViewById(R.id.layout_password);
        this.layoutPayPassword = (LinearLayout) findViewById(R.id.layout_pay_password);
        this.layoutPhone = (LinearLayout) findViewById(R.id.layout_phone);

        this.layoutPassword.setOnClickListener(new ResetPasswordClickListener(this));
        this.layoutPayPassword.setOnClickListener(new PayPasswordClickListener(this));
        this.layoutPhone.setOnClickListener(new ChangePhoneClickListener(this));
    }
}
