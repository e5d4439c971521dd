/*
 * Receives the result of setting a push alias for RegActivity. On code 6002 it posts message 1001
 * carrying the alias to the activity's handler; every other code is ignored.
 */
package com.app.beijing.jiyong.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class RegAliasCallback implements TagAliasCallback {

    final RegActivity activity;

    RegAliasCallback(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 6002:
                // The delay is 1000 * 60 ms, which is 60 s. RegAliasHandler handles 1001 by making
                // the alias call again.
                activity.handler.sendMessageDelayed(
                        activity.handler.obtainMessage(1001, alias), 1000 * 60);
                break;
            default:
                break;
        }
    }
}
