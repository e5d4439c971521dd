/*
 * Runs a search as a fresh first-page load with the same resets as a refresh. It also sets
 * searching, which OrderListCallback clears in onFinished once the reply is handled.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class OrderSearchClickListener implements View.OnClickListener {
    final OrderRecordActivity activity;

    OrderSearchClickListener(OrderRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshing = true;
        activity.searching = true;
        activity.lastId = 0;
        if (activity.orders != null) {
            activity.orders.clear();
            activity.adapter.notifyDataSetChanged(); // the shown list is empty until the reply
        }
        activity.loadOrders();
    }
}
