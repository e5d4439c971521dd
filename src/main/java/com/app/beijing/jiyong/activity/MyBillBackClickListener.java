/*
 * Finishes MyBillActivity on click, returning to whatever screen started it.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class MyBillBackClickListener implements View.OnClickListener {
    final MyBillActivity activity;

    MyBillBackClickListener(MyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
