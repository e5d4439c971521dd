/*
 * Receives the push SDK's result for setting the login alias. Only on code 6002 does it schedule a
 * retry through LoginActivity's handler, as message 1001 carrying the same alias.
 */
package com.app.beijing.jiyong.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LoginAliasCallback implements TagAliasCallback {
    final LoginActivity activity;

    LoginAliasCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // Every other code, success included, ends here with no action.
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
