/*
 * Opens ForgetPasswordActivity from LoginActivity on each click; the login screen is not finished,
 * so back returns to it.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class LoginForgetPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginForgetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }
}
