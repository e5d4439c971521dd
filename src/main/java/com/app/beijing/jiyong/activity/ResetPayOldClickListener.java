/*
 * On click, hands the passwordView text to confirmOldPayment as is, including an empty value, with
 * no local validation.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class ResetPayOldClickListener implements View.OnClickListener {

    final ResetPayOldActivity activity;

    ResetPayOldClickListener(ResetPayOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmOldPayment(activity.passwordView.getText().toString());
    }
}
