/*
 * Opens RegActivity from the login screen on click; LoginActivity is not finished, so backing out
 * of registration returns to login.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RegActivity.class);
        activity.startActivity(intent);
    }
}
