/*
 * Validates the general payment form before submitting. It waits for the order template to load,
 * then requires a non-empty service item and amount. It shows a toast at the first failed check
 * and calls submitOrder only when all checks pass.
 */
package com.app.beijing.jiyong.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class PayStartSubmitClickListener implements View.OnClickListener {
    final PayStartActivity activity;

    PayStartSubmitClickListener(PayStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pay == null) {
            ToastUtil.showLongToast(activity, "请等待订单初始化完成!");
        } else if (TextUtils.isEmpty(activity.numberEdit.getText().toString())) {
            ToastUtil.showLongToast(activity, "请输入服务项目!");
        } else if (TextUtils.isEmpty(activity.moneyEdit.getText().toString())) {
            ToastUtil.showLongToast(activity, "请输入金额!");
        } else {
            activity.submitOrder();
        }
    }
}
