/*
 * Logs the user out when the quit button of MineFragment is tapped. All work is delegated to
 * User.logOut with the fragment's activity as context.
 */
package com.app.beijing.jiyong.fragment;

import android.view.View;

import com.app.beijing.jiyong.model.User;

class LogoutClickListener implements View.OnClickListener {
    final MineFragment fragment;

    LogoutClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        User.logOut(fragment.getActivity());
    }
}
