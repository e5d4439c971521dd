/*
 * Runs an Alipay SDK payment with the order string given at construction and posts the SDK's
 * result map to the activity's handler as message 1, which PayResultHandler reads as a payment
 * result.
 */
package com.app.beijing.jiyong.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AliPayTaskRunnable implements Runnable {
    final PayConfirmActivity activity;
    final String payInfo;

    AliPayTaskRunnable(PayConfirmActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
