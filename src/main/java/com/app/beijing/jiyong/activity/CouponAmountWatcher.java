/*
 * Recomputes the payable amount on the gas payment screen each time the amount field changes. The
 * entered total goes into the activity's allMoney. If it reaches the order's limit price and the
 * coupon has an amount, the coupon is applied and the discounted money, struck-through total and
 * savings labels are shown; otherwise the coupon fields are reset and money equals the total.
 */
package com.app.beijing.jiyong.activity;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class CouponAmountWatcher implements TextWatcher {
    final PayStartGasInfoCallback owner;

    CouponAmountWatcher(PayStartGasInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int
            count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int
            before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A leading dot only shows a toast and leaves the previous amounts as they were; for
        // example ".5" keeps whatever allMoney held before.
        if (s.toString().startsWith(".")) {
            ToastUtil.showLongToast(owner.activity, "金额第一位请输入数字!");
        } else if (s.toString().length() > 0) {
            // parseDouble accepts a trailing dot, so "12." gives 12.0.
            owner.activity.allMoney = Double.parseDouble(s.toString());
            if (owner.activity.allMoney >= Double.parseDouble(owner.activity.pay.getLimit_price()) &&
                    owner.activity.pay.getCoupon().getCoupon_money() != null) {
                owner.activity.youhuiLayout.setVisibility(View.VISIBLE);
                owner.activity.couponId = owner.activity.pay.getCoupon().getCoupon_id();
                owner.activity.couponMoney = Double.parseDouble(owner.activity.pay.getCoupon().getCoupon_money());
                // Example: total 100 with limit 50 and coupon 10 gives money 90, shown as "90.0元",
                // with "100.0元" struck through and "减10.0元" beside it.
                owner.activity.money = owner.activity.allMoney - owner.activity.couponMoney;
                owner.activity.moneyView.setText(String.valueOf(owner.activity.money) + "元");
                owner.activity.totalMoneyView.setText(String.valueOf(owner.activity.allMoney) + "元");
                owner.activity.totalMoneyView.getPaint().setFlags(owner.activity.totalMoneyView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                owner.activity.couponCountView.setText("减" + String.valueOf(owner.activity.couponMoney) + "元");
                owner.activity.couponView.setText("本次为您节省" + String.valueOf(owner.activity.couponMoney) + "元");
            } else {
                // Coupon id "0" with coupon money 0 marks that no coupon applies, so
                // PayStartGasSubmitClickListener's couponMoney > allMoney check passes for any
                // non-negative total.
                owner.activity.couponMoney = 0d;
                owner.activity.couponId = "0";
                owner.activity.money = owner.activity.allMoney;
                owner.activity.youhuiLayout.setVisibility(View.GONE);
                owner.activity.moneyView.setText(String.valueOf(owner.activity.allMoney) + "元");
            }
        } else {
            // An empty field hides the discount block but keeps the last computed allMoney, money
            // and coupon values.
            owner.activity.youhuiLayout.setVisibility(View.GONE);
        }
    }
}
