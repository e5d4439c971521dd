/*
 * Push SDK result handler for MainActivity's alias. Code 6002 queues message 1001 with the same
 * alias on MainActivity's handler, and every other code is ignored.
 */
package com.app.beijing.jiyong.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class MainAliasCallback implements TagAliasCallback {

    final MainActivity activity;

    MainAliasCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 6002:
                // retry setting the alias a minute later
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 1000 * 60);
                break;

            default:
                break;
        }
    }
}
