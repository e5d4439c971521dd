/*
 * Validates the registration form of RegActivity in a fixed order: phone present, phone format,
 * code present, password present, password format. It calls register with the three values only
 * when all checks pass; the first failure toasts and stops.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;
import com.app.beijing.jiyong.util.ViewHelper;

class RegSubmitClickListener implements View.OnClickListener {

    final RegActivity activity;

    RegSubmitClickListener(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        String code = activity.codeEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showToast(activity, "请输入手机号！");
        } else if (!ViewHelper.isPhoneValid(phone)) {
            ToastUtil.showToast(activity, "手机号格式错误!");
        } else if (code.isEmpty()) {
            ToastUtil.showToast(activity, "请输入验证码！");
        } else if (password.isEmpty()) {
            ToastUtil.showToast(activity, "请输入密码！");
        } else if (!ViewHelper.isPasswordValid(password)) {
            ToastUtil.showToast(activity, "密码格式错误！");
        } else {
            activity.register(phone, code, password);
        }
    }
}
