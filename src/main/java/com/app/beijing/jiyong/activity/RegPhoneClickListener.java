/*
 * Handles the get-code button of RegActivity. It reads the phone field and toasts if the field is
 * empty or fails ViewHelper.isPhoneValid; otherwise it calls sendCode with the phone.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;
import com.app.beijing.jiyong.util.ViewHelper;

class RegPhoneClickListener implements View.OnClickListener {

    final RegActivity activity;

    RegPhoneClickListener(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        // Emptiness is tested first, so a blank field gets its own message instead of the format
        // error.
        if (phone.isEmpty()) {
            ToastUtil.showToast(activity, "请输入手机号！");
        } else if (!ViewHelper.isPhoneValid(phone)) {
            ToastUtil.showToast(activity, "手机号格式错误!");
        } else {
            activity.sendCode(phone);
        }
    }
}
