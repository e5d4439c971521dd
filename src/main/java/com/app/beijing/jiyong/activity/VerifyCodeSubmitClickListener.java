/*
 * Checks only the phone format before calling updatePhone. The typed verify code is passed as is,
 * even when empty, and a bad phone shows a toast and sends nothing.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;
import com.app.beijing.jiyong.util.ViewHelper;

class VerifyCodeSubmitClickListener implements View.OnClickListener {

    final ImageVerifyCodeActivity activity;

    VerifyCodeSubmitClickListener(ImageVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.phoneEdit.getText().toString();
        String verifyCode = activity.verifyCodeEdit.getText().toString();
        if (!ViewHelper.isPhoneValid(phone)) {
            ToastUtil.showToast(activity, "手机号格式错误！");
        } else {
            activity.updatePhone(phone, verifyCode);
        }
    }
}
