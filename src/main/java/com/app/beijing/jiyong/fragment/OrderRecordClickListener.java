/*
 * Opens the order record screen when its view is tapped. It starts OrderRecordActivity from the
 * MineFragment it holds, with no login check.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.OrderRecordActivity;

class OrderRecordClickListener implements View.OnClickListener {
    final MineFragment fragment;

    OrderRecordClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), OrderRecordActivity.class);
        fragment.startActivity(intent);
    }
}
