/*
 * Opens ResetPasswordActivity from the account settings screen on click, with no extras attached.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class ResetPasswordClickListener implements View.OnClickListener {

    final AccountSetActivity accountSetActivity;

    ResetPasswordClickListener(AccountSetActivity accountSetActivity) {
        this.accountSetActivity = accountSetActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(accountSetActivity, ResetPasswordActivity.class);
        accountSetActivity.startActivity(intent);
    }
}
