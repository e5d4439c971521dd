/*
 * Completes the wallet tap that WalletClickListener deferred for verify 3. It saves the freshly
 * fetched user, then opens a wallet screen chosen from the new data. Network errors are shown to
 * the user only while the fragment is still attached.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;

import com.app.beijing.jiyong.activity.OpenWalletActivity;
import com.app.beijing.jiyong.activity.SetWalletPasswordActivity;
import com.app.beijing.jiyong.activity.WalletActivity;
import com.app.beijing.jiyong.activity.WalletVerifyFailActivity;
import com.app.beijing.jiyong.activity.WalletVerifyingActivity;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;

import org.xutils.common.Callback;

class WalletStatusCallback implements Callback.CommonCallback<NetResult<User>> {
    final MainFragment fragment;

    WalletStatusCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NetResult<User> result) {
        // Nothing happens unless the code is 0 and the fragment still has an activity. Both saving
        // and startActivity need it.
        if (result.getCode() == 0 && fragment.getActivity() != null) {
            User user = result.getData();
            // The fresh user is marked as logged in and saved before routing, so the next tap on
            // the wallet entry reads the updated verify value.
            user.userType = 1;
            User.saveUser(user, fragment.getActivity());
            if (user.verify == 0) {
                Intent intent = new Intent(fragment.getActivity(), OpenWalletActivity.class);
                fragment.startActivity(intent);
            } else if (user.verify == 3) {
                Intent intent = new Intent(fragment.getActivity(), WalletVerifyingActivity.class);
                fragment.startActivity(intent);
            } else if (user.verify == 2) {
                Intent intent = new Intent(fragment.getActivity(), WalletVerifyFailActivity.class);
                fragment.startActivity(intent);
            } else {
                // Same rule as WalletClickListener: null, "" or "false" for payment means the
                // password screen, and any other value opens the wallet.
                if (user.payment == null || user.payment.equals("") || user.payment.equals("false")) {
                    Intent intent = new Intent(fragment.getActivity(), SetWalletPasswordActivity.class);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), WalletActivity.class);
                    fragment.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Error display uses the activity as context and is skipped when the fragment has been
        // detached.
        if (fragment.getActivity() != null) {
            NetError.showNetException(ex, fragment.getActivity());
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
