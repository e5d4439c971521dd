/*
 * Validates the login form before any request is sent, in this order: phone present, phone format,
 * password present, password format. The first failing check shows one toast and stops there.
 * LoginActivity.login is called with the raw phone and password text only when all four pass.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;
import com.app.beijing.jiyong.util.ViewHelper;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.phoneEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showToast(activity, "请输入手机号！");
        } else if (!ViewHelper.isPhoneValid(phone)) {
            ToastUtil.showToast(activity,"手机号格式错误!");
        }else if (password.isEmpty()){
            ToastUtil.showToast(activity, "请输入密码！");
        }else if(!ViewHelper.isPasswordValid(password)){
            ToastUtil.showToast(activity, "密码格式错误！");
        } else {
            activity.login(phone,password);
        }
    }
}
