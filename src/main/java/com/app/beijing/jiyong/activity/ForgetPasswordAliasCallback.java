/*
 * Receives the result of registering a push alias. On result code 6002 it posts message 1001,
 * carrying the alias, to the activity's handler with a 60-second delay; it ignores every other
 * code.
 */
package com.app.beijing.jiyong.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class ForgetPasswordAliasCallback implements TagAliasCallback {

    final ForgetPasswordActivity activity;

    ForgetPasswordAliasCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 6002:
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 60000);
                break;
            default:
                break;
        }
    }
}
