/*
 * Opens HistoryBillActivity on click and keeps MyBillActivity on the back stack, so back from the
 * history list returns here.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class MyBillHistoryClickListener implements View.OnClickListener {
    final MyBillActivity activity;

    MyBillHistoryClickListener(MyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HistoryBillActivity.class);
        activity.startActivity(intent);
    }
}
