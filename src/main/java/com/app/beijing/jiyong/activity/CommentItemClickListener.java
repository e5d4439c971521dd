package com.app.beijing.jiyong.activity;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final GasDetailActivity activity;

    CommentItemClickListener(GasDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Tapping a comment does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
