/*
 * Handles message 1001 posted to LoginActivity's handler by setting the push alias from msg.obj
 * with no tags. It passes tagAliasCallback, so a 6002 result loops back into another delayed 1001.
 */
package com.app.beijing.jiyong.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class LoginAliasHandler extends Handler {
    final LoginActivity activity;

    LoginAliasHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1001:
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.tagAliasCallback);
                break;
        }
    }
}
