/*
 * Item-click listener for the curing detail comment list, holding the activity. Its onItemClick
 * body is empty, so a tap on a row has no effect.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;
import android.widget.AdapterView;

class CuringCommentItemClickListener implements AdapterView.OnItemClickListener {

    final CuringDetailActivity detailActivity;

    CuringCommentItemClickListener(CuringDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
