/*
 * Guards the entry to changing the payment password. The user's verify must equal 1 and a payment
 * value must be set before the old-password screen opens; otherwise a prompt is toasted.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ToastUtil;

class PayPasswordClickListener implements View.OnClickListener {

    final AccountSetActivity activity;

    PayPasswordClickListener(AccountSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        User user = User.getInstance();
        if (user.verify != 1) {
            ToastUtil.showToast(activity, "请等待审核结果后修改支付密码！");
        } else {
            // payment counts as unset when it is null, empty or the text "false"; for example,
            // "false" shows the set-it-first prompt instead of opening the screen.
            if (user.payment == null || user.payment.equals("") || user.payment.equals("false")) {
                ToastUtil.showToast(activity, "请先设置支付密码！");
            } else {
                Intent intent = new Intent(activity, ResetPayOldActivity.class);
                activity.startActivity(intent);
            }
        }
    }

}
