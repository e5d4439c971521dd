/*
 * Opens the account settings screen when its view is tapped. It starts AccountSetActivity from the
 * MineFragment it holds, with no login check and no extras.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.AccountSetActivity;

class AccountSetClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AccountSetClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AccountSetActivity.class);
        fragment.startActivity(intent);
    }
}
