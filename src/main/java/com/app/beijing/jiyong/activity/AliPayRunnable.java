/*
 * Runs an Alipay payment for a signed order string on the thread that executes it. It then posts
 * the result map to the activity's handler with what = 1, which PayGasResultHandler reads as a
 * payment result.
 */
package com.app.beijing.jiyong.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AliPayRunnable implements Runnable {
    final PayConfirmGasActivity activity;
    final String payInfo;

    AliPayRunnable(PayConfirmGasActivity activity, String payInfo) {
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
