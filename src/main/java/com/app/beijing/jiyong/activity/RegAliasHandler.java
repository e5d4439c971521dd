/*
 * Retries push alias registration for RegActivity. Message 1001 carries the alias in obj and
 * triggers JPushInterface.setAliasAndTags with no tags and the activity's tagAliasCallback. A
 * repeated 6002 result therefore schedules yet another retry.
 */
package com.app.beijing.jiyong.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class RegAliasHandler extends Handler {

    final RegActivity activity;

    RegAliasHandler(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage (Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                // The application context is passed to the push call rather than the activity.
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null,
                        activity.tagAliasCallback);
                break;
            default:
                break;
        }
    }
}
