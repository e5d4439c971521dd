/*
 * Checks that a payment password was typed before passing it to the activity's confirmOrder. An
 * empty field only shows a prompt and sends nothing.
 */
package com.app.beijing.jiyong.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class PayPasswordSubmitClickListener implements View.OnClickListener {
    final PayEnterPassWordActivity activity;

    PayPasswordSubmitClickListener(PayEnterPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.passwordView.getText().toString())) {
            ToastUtil.showLongToast(activity, "请输入支付密码!");
        } else {
            activity.confirmOrder(activity.passwordView.getText().toString());
        }
    }
}
