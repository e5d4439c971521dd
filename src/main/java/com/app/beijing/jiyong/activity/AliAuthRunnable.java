/*
 * Runs the Alipay authorization call on whatever thread executes it and posts the raw result map
 * to the activity's handler.
 */
package com.app.beijing.jiyong.activity;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

class AliAuthRunnable implements Runnable {
    final PayConfirmGasActivity activity;

    AliAuthRunnable(PayConfirmGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String authInfo = "authInfo";
        // 调用授权接口，获取授权结果
        AuthTask authTask = new AuthTask(activity);
        Map<String, String> result = authTask.authV2(authInfo, true);
        Message msg = new Message();
        // PayGasResultHandler decodes what = 2 as an authorization result and what = 1 as a
        // payment result.
        msg.what = 2;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
