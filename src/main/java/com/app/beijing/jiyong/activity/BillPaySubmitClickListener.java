/*
 * Routes the submit button to a pay request by the activity's selectedIndex: 0 requests WeChat
 * Pay, and any other value requests Alipay.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class BillPaySubmitClickListener implements View.OnClickListener {

    private final BillPayConfirmActivity activity;

    BillPaySubmitClickListener(BillPayConfirmActivity billPayConfirmActivity) {
        this.activity = billPayConfirmActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedIndex == 0) {
            activity.requestWechatPay();
        } else {
            activity.requestAliPay();
        }
    }

}
