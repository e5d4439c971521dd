/*
 * On click, passes the passwordView text unchanged to changePayment; no emptiness or length check
 * happens here.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class ResetPayNewClickListener implements View.OnClickListener {

    final ResetPayNewActivity activity;

    ResetPayNewClickListener(ResetPayNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changePayment(activity.passwordView.getText().toString());
    }
}
