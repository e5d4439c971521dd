/*
 * Runs the Alipay SDK authorization and posts the SDK's result map to the activity's handler as
 * message 2, the value PayResultHandler reads as an authorization result.
 */
package com.app.beijing.jiyong.activity;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

class AliAuthTaskRunnable implements Runnable {
    final PayConfirmActivity activity;

    AliAuthTaskRunnable(PayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // 构造AuthTask 对象
        AuthTask authTask = new AuthTask(activity);
        // 调用授权接口，获取授权结果
        Map<String, String> result = authTask.authV2("authInfo", true);

        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
