/*
 * Starts a pull-to-refresh reload from the first page: it marks refreshing, resets lastId to 0,
 * empties the current list and calls loadOrders.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class OrderRecordRefreshHandler extends PtrDefaultHandler {
    final OrderRecordActivity activity;

    OrderRecordRefreshHandler(OrderRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.refreshing = true;
        activity.lastId = 0;
        // Before any list has been loaded there is nothing shown to clear, so only loadOrders
        // runs.
        if (activity.orders != null) {
            activity.orders.clear();
            activity.adapter.notifyDataSetChanged(); // the shown list is empty until the reply
        }
        activity.loadOrders();
    }
}
