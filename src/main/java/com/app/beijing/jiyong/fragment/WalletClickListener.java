/*
 * Routes taps on the wallet entry of MainFragment. Logged-out users go to login. Otherwise the
 * cached user's verify value and payment string pick the screen. Verify 3 is the one case that
 * opens nothing directly and asks the server first, leaving navigation to WalletStatusCallback.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.LoginActivity;
import com.app.beijing.jiyong.activity.OpenWalletActivity;
import com.app.beijing.jiyong.activity.SetWalletPasswordActivity;
import com.app.beijing.jiyong.activity.WalletActivity;
import com.app.beijing.jiyong.activity.WalletVerifyFailActivity;
import com.app.beijing.jiyong.model.User;

class WalletClickListener implements View.OnClickListener {
    final MainFragment fragment;

    WalletClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isLoggedIn()) {
            User user = User.getInstance();
            // Routing on verify uses the cached User from getInstance: 0 opens OpenWalletActivity,
            // 3 triggers a refresh, 2 opens WalletVerifyFailActivity, and any other value falls
            // through to the payment check.
            if (user.verify == 0) {
                Intent intent = new Intent(fragment.getActivity(), OpenWalletActivity.class);
                fragment.startActivity(intent);
            } else if (user.verify == 3) {
                // Verification pending: refresh the user from the server before choosing a screen
                fragment.requestWalletStatus(String.valueOf(user.id), user.token);
            } else if (user.verify == 2) {
                Intent intent = new Intent(fragment.getActivity(), WalletVerifyFailActivity.class);
                fragment.startActivity(intent);
            } else {
                // A payment value of null, "" or the literal "false" leads to setting a wallet
                // password. Any other string, for example "true", opens WalletActivity.
                if (user.payment == null || user.payment.equals("") || user.payment.equals("false")) {
                    Intent intent = new Intent(fragment.getActivity(), SetWalletPasswordActivity.class);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), WalletActivity.class);
                    fragment.startActivity(intent);
                }
            }
        } else {
            // As with the other entries, a user whose userType is not 1 is sent to the login
            // screen.
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
