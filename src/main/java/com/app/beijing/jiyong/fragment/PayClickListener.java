/*
 * Handles taps on the pay entry of MainFragment. A logged-in user, meaning userType 1, goes to the
 * QR scanning screen; anyone else goes to LoginActivity. Unlike the gas and car-wash entries, no
 * location extras are attached.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.LoginActivity;
import com.app.beijing.jiyong.activity.QrScannActivity;

class PayClickListener implements View.OnClickListener {
    final MainFragment fragment;

    PayClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isLoggedIn()) {
            Intent intent = new Intent(fragment.getActivity(), QrScannActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
