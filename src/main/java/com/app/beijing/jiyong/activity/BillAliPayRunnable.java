/*
 * Runs the Alipay payV2 call for one order string and posts the resulting map to the activity's
 * handler in a message whose what is 1, which is the pay-result case in BillPayHandler.
 */
package com.app.beijing.jiyong.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class BillAliPayRunnable implements Runnable {

    private final BillPayConfirmActivity activity;
    private final String payOrderInfo;

    BillAliPayRunnable(BillPayConfirmActivity billPayConfirmActivity, String payOrderInfo) {
        this.activity = billPayConfirmActivity;
        this.payOrderInfo = payOrderInfo;
    }

    @Override
    public void run() {
        Map<String, String> payV2 = new PayTask(this.activity).payV2(this.payOrderInfo, true);
        Message message = new Message();
        message.what = 1;
        message.obj = payV2;
        // The result is posted as a message instead of being handled here, so that the activity
        // reacts to it in its handler.
        this.activity.handler.sendMessage(message);
    }

}
