/*
 * Handles taps on the insurance entry of MainFragment. No screen opens for a logged-in user, only
 * a long toast; other users are sent to LoginActivity, as the other entries do.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.LoginActivity;
import com.app.beijing.jiyong.util.ToastUtil;

class InsuranceClickListener implements View.OnClickListener {
    final MainFragment fragment;

    InsuranceClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isLoggedIn()) {
            // A logged-in user gets only a long toast here; no activity is started on this branch.
            ToastUtil.showLongToast(fragment.getActivity(), "敬请期待!");
        } else {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
