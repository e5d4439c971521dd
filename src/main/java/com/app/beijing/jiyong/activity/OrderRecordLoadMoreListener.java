/*
 * Requests the next page of orders. It sets loadingMore so OrderListCallback appends the reply
 * instead of replacing the list, then calls loadOrders.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class OrderRecordLoadMoreListener implements OnLoadMoreListener {
    final OrderRecordActivity activity;

    OrderRecordLoadMoreListener(OrderRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.loadingMore = true;
        activity.loadOrders();
    }
}
