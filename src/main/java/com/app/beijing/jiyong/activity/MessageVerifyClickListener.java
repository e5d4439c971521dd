/*
 * Reads the code typed in codeEditText and passes it, unchecked, with the activity's phone field
 * to changePhone.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class MessageVerifyClickListener implements View.OnClickListener {
    final MessageVerifyActivity activity;

    MessageVerifyClickListener(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String code = activity.codeEditText.getText().toString();
        activity.changePhone(activity.phone, code);
    }
}
