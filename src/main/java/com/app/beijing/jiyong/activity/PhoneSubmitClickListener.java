/*
 * Checks the phone number typed on the forgot-password screen. It asks the activity to send a code
 * only when the number is non-empty and passes ViewHelper.isPhoneValid, and shows a separate toast
 * for each kind of failure.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;
import com.app.beijing.jiyong.util.ViewHelper;

class PhoneSubmitClickListener implements View.OnClickListener {
    final ForgetPasswordActivity forgetPasswordActivity;

    PhoneSubmitClickListener(ForgetPasswordActivity forgetPasswordActivity) {
        this.forgetPasswordActivity = forgetPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        String phone = forgetPasswordActivity.phoneInput.getText().toString();
        // Emptiness is checked first, so a blank field gets the missing-number prompt rather than
        // the format error.
        if (phone.isEmpty()){
            ToastUtil.showToast(forgetPasswordActivity, "请输入手机号！");
        }else if (!ViewHelper.isPhoneValid(phone)){
            ToastUtil.showToast(forgetPasswordActivity, "手机号格式错误!");
        }else {
            forgetPasswordActivity.sendCode(phone);
        }
    }
}
