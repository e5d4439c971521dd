/*
 * Renders order records in a list, each row showing day, hour, amount, business name, a type icon
 * and an optional month header. getView reuses convertView through an OrderViewHolder stored as
 * its tag, so every field it changes must be set again on each bind. The month header and the
 * divider work together: a row shows its month when it has one, and it hides its divider when the
 * next row starts a month.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Order;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {

    LayoutInflater inflater;

    /**
     * Public, and getCount and getView read it live on every call, so changes to it show on the
     * next layout pass.
     */
    public ArrayList<Order> orders;

    public OrderAdapter(Context context, ArrayList<Order> orders) {
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            holder = new OrderViewHolder();

            convertView = inflater.inflate(R.layout.item_order_record, parent, false);
            holder.todayText = (TextView) convertView.findViewById(R.id.tv_today);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.monthText = (TextView) convertView.findViewById(R.id.tv_month);
            holder.divider = convertView.findViewById(R.id.divider);

            // The tag carries the holder, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        Order order = orders.get(position);
        holder.todayText.setText(order.getToday());
        holder.timeText.setText(order.getHour());
        // The amount is shown as money spent, with a leading minus sign.
        holder.priceText.setText("-" + order.getMoney());
        holder.nameText.setText(order.getBusiness());

        // Types 1, 2 and 3 choose the gas, car-wash and curing icons; other values set no icon
        // here.
        switch (order.getType()) {
            case 1:
                holder.iconImage.setImageResource(R.drawable.main_main_gas);
                break;
            case 2:
                holder.iconImage.setImageResource(R.drawable.main_main_wash_car);
                break;
            case 3:
                holder.iconImage.setImageResource(R.drawable.main_main_curing);
                break;
        }
        // A null or empty month hides the header. The text is also cleared, so a recycled row
        // drops the month it showed before.
        if (order.getMonth() == null || order.getMonth().equals("")) {
            holder.monthText.setVisibility(View.GONE);
            holder.monthText.setText("");
        } else {
            holder.monthText.setVisibility(View.VISIBLE);
            holder.monthText.setText(order.getMonth() );
        }


        // hide the divider when the next item starts a new month
        if (position < orders.size() - 1) {
            String nextMonth = orders.get(position + 1).getMonth();
            // This uses the same empty test as the month header above. If row 2 has a month and
            // row 1 has none, row 1 hides its divider while row 0 keeps its own.
            if (nextMonth != null && nextMonth.length() > 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            // The last row has no row after it, so it always shows its divider.
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class OrderViewHolder {
        TextView todayText;
        TextView timeText;
        ImageView iconImage;
        TextView nameText;
        TextView priceText;
        TextView monthText;
        View divider;
    }
}
