/*
 * Validates the three password fields of ResetPasswordActivity in order and calls changePassword
 * with the old and new values only when every check passes. The first failing check shows its
 * toast and stops.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class ChangePasswordClickListener implements View.OnClickListener {

    final ResetPasswordActivity activity;

    ChangePasswordClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        String oldPassword = activity.oldPasswordEdit.getText().toString();
        String newPassword = activity.newPasswordEdit.getText().toString();
        String newPasswordAgain = activity.newPasswordAgainEdit.getText().toString();
        if (oldPassword == null || oldPassword.equals("")) {
            ToastUtil.showToast(activity, "请输入原密码！");
        } else if (newPassword == null || newPassword.equals("")) {
            ToastUtil.showToast(activity, "请输入新密码！");
        } else if (!newPasswordAgain.equals(newPassword)) {
            ToastUtil.showToast(activity, "两次密码不一致！");
        } else {
            activity.changePassword(oldPassword, newPassword);
        }
    }
}
