/*
 * On message 1001 from MainActivity's handler, sets the push alias from msg.obj with no tags and
 * tagAliasCallback as listener. The retry loop with MainAliasCallback therefore continues until a
 * code other than 6002 arrives.
 */
package com.app.beijing.jiyong.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class MainAliasHandler extends Handler {

    final MainActivity activity;

    MainAliasHandler(MainActivity activity) {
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
