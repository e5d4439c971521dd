/*
 * Feeds a list with BillData rows. Each getView call inflates a fresh row, picks an icon from the
 * bill type, fills the business, date and money texts, and shows the trailing view only under the
 * final row. The adapter keeps the caller's list by reference, so count and content always match
 * that list's current state.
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
import com.app.beijing.jiyong.model.BillData;

import java.util.ArrayList;

public class BillAdapter extends BaseAdapter {
    LayoutInflater inflater;

    /**
     * Shared with the caller. getCount and getView index into it directly.
     */
    ArrayList<BillData> bills;

    public BillAdapter(Context context , ArrayList<BillData> bills) {
        inflater = LayoutInflater.from(context);
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Each call builds its own row, so no icon or visibility state carries over from another
        // position.
        View view = inflater.inflate(R.layout.item_bill_data, parent, false);
        ImageView iv_type = (ImageView) view.findViewById(R.id.iv_type);
        TextView tv_business = (TextView) view.findViewById(R.id.tv_business);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        View visible_view = view.findViewById(R.id.visible_view);

        BillData bill = bills.get(position);

        // Types 1, 2 and 3 choose the gas, wash-car and curing drawables. Any other type leaves
        // the image from the layout.
        switch (bill.getType()) {
            case 1:
                iv_type.setImageResource(R.drawable.main_main_gas);
                break;
            case 2:
                iv_type.setImageResource(R.drawable.main_main_wash_car);
                break;
            case 3:
                iv_type.setImageResource(R.drawable.main_main_curing);
                break;
            default:
                break;
        }
        tv_business.setText(bill.getBusiness());
        tv_date.setText(bill.getDate());
        tv_price.setText(bill.getMoney());

        // only the last row shows the trailing view
        if (position == bills.size() - 1) {
            // Example: with 4 bills, only position 3 shows the view. GONE on the other rows also
            // removes the space it would take.
            visible_view.setVisibility(View.VISIBLE);
        } else {
            visible_view.setVisibility(View.GONE);
        }
        return view;
    }
}
