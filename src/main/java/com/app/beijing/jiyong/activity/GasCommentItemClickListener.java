/*
 * Receives taps on station comment rows; the click handler is empty, so a tap does nothing.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;
import android.widget.AdapterView;

class GasCommentItemClickListener implements AdapterView.OnItemClickListener {

    final GasDetailActivity activity;

    GasCommentItemClickListener(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
