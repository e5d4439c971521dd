package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped order, passing its id as "order_id".
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderRecordActivity activity;

    OrderItemClickListener(OrderRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes orders directly, so the list must match the adapter rows one to one.
        if (activity.orders != null && activity.orders.size() > 0) {
            // 查看订单详情
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("order_id", activity.orders.get(position).getId());
            activity.startActivity(intent);
        }
    }
}
