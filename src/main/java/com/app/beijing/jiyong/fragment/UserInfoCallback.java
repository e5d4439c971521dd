/*
 * Handles the silent user refresh sent by MainFragment when its view is created. A successful
 * reply is stored with no navigation and no error message.
 */
package com.app.beijing.jiyong.fragment;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetResult;

import org.xutils.common.Callback;

class UserInfoCallback implements Callback.CommonCallback<NetResult<User>> {
    final MainFragment fragment;

    UserInfoCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NetResult<User> result) {
        // Code 0 is the only accepted result. The activity check skips saving when the fragment is
        // no longer attached, since saveUser needs a context.
        if (result.getCode() == 0 && fragment.getActivity() != null) {
            User user = result.getData();
            // The returned user is stamped with userType 1 before saving, so the saved record
            // passes isLoggedIn.
            user.userType = 1;
            User.saveUser(user, fragment.getActivity());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
