/*
 * Validates the gas payment form in a fixed order and stops at the first problem with a toast.
 * Only when every check passes does it copy the typed car number into pay and submit the order.
 */
package com.app.beijing.jiyong.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class PayStartGasSubmitClickListener implements View.OnClickListener {
    final PayStartGasActivity activity;

    PayStartGasSubmitClickListener(PayStartGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pay stays null until PayStartGasInfoCallback has loaded the template, so this check
        // comes first and guards the setCar_num call below.
        if (activity.pay == null) {
            ToastUtil.showLongToast(activity, "请等待订单初始化完成!");
        } else if (TextUtils.isEmpty(activity.cardNumEdit.getText().toString())) {
            ToastUtil.showLongToast(activity, "请输入车牌号!");
        } else if (TextUtils.isEmpty(activity.moneyEdit.getText().toString())) {
            ToastUtil.showLongToast(activity, "请输入金额!");
        } else if (activity.couponMoney > activity.allMoney) {
            ToastUtil.showLongToast(activity, "优惠券面额过大!");
        } else {
            activity.pay.setCar_num(activity.cardNumEdit.getText().toString());
            activity.submitOrder();
        }
    }
}
