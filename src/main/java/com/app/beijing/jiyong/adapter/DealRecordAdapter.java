/*
 * Shows wallet transactions in a list. Each getView call inflates its own row and writes the day
 * and hour texts. It then picks an icon from the record type and prints the amount with a leading
 * minus sign, followed by the business name.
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
import com.app.beijing.jiyong.model.DealRecord;

import java.util.ArrayList;

public class DealRecordAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<DealRecord> records;

    public DealRecordAdapter(Context context,ArrayList<DealRecord> records) {
        inflater = LayoutInflater.from(context);
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated without attaching to parent. The list attaches the returned view itself.
        View view = inflater.inflate(R.layout.item_wallet_deal_reocrd,parent,false);


        TextView tv_today = (TextView) view.findViewById(R.id.tv_today);
        TextView tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        ImageView iv_type = (ImageView) view.findViewById(R.id.iv_type);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_business = (TextView) view.findViewById(R.id.tv_business);

        DealRecord record = records.get(position);

        tv_today.setText(record.getToday());
        tv_hour.setText(record.getHour());

        // Types 1, 2 and 3 map to the gas, wash-car and curing icons. Other types keep the image
        // from the layout.
        switch(record.getType()){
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

        // The minus sign is prepended as text, so an amount of 30 shows as "-30".
        tv_money.setText("-"+record.getMoney());
        tv_business.setText(record.getBusiness());

        return view;
    }
}
