/*
 * Handles a tap on one payment option by setting the confirm screen's pay mode to 1 and redrawing
 * the selected-icon state for that mode.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

/**
 * 选择支付方式监听器
 */
class BillPayAlipayClickListener implements View.OnClickListener {
    private final BillPayConfirmActivity activity;

    BillPayAlipayClickListener(BillPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.payMode = 1;
        activity.selectPayIcon(activity.payMode);
    }
}
