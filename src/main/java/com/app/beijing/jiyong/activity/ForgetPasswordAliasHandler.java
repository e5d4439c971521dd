/*
 * Performs the delayed alias registration. Message 1001 carries the alias in obj, and the handler
 * passes it to the push SDK with no tags and with the activity's tagAliasCallback, which receives
 * the outcome; other message codes are ignored.
 */
package com.app.beijing.jiyong.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class ForgetPasswordAliasHandler extends Handler {

    final ForgetPasswordActivity activity;

    ForgetPasswordAliasHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.tagAliasCallback);
                break;
            default:
                break;
        }
    }
}
