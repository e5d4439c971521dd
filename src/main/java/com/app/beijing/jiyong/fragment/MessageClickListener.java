/*
 * Opens the message screen when its view is tapped. It starts MessageActivity from the
 * MineFragment it holds, with no login check.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.MessageActivity;

class MessageClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MessageClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MessageActivity.class);
        fragment.startActivity(intent);
    }
}
