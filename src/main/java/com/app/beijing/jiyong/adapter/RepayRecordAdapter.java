/*
 * Lists repayment records, each row showing the bill month, amount, time and a success or failure
 * label. Rows are recycled through a RepayRecordViewHolder kept in the view's tag. For that
 * reason, the line visibility and every text are set again on each bind.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.RepayRecord;

import java.util.ArrayList;

public class RepayRecordAdapter extends BaseAdapter {

    ArrayList<RepayRecord> records;
    LayoutInflater inflater;

    public RepayRecordAdapter(Context context, ArrayList<RepayRecord> records) {
        this.inflater = LayoutInflater.from(context);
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
        RepayRecordViewHolder holder;

        if (convertView == null) {
            holder = new RepayRecordViewHolder();
            convertView = inflater.inflate(R.layout.item_repay_record, parent, false);
            holder.line = convertView.findViewById(R.id.line);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.monthText = (TextView) convertView.findViewById(R.id.tv_month);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.resultText = (TextView) convertView.findViewById(R.id.tv_result);

            convertView.setTag(holder);

        } else {
            holder = (RepayRecordViewHolder) convertView.getTag();
        }

        RepayRecord record = records.get(position);

        // Both branches are needed. A recycled view that once held row 0 would keep its visible
        // line unless it is hidden here.
        if (position == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        // The month is followed by a label meaning monthly bill, so a month of 5 reads "5月账单".
        holder.monthText.setText(record.getMonth() + "月账单");
        holder.moneyText.setText(record.getMoney());
        holder.timeText.setText(record.getCtime());

        // Only status 1 counts as success. Every other value, including 0 or any unknown code,
        // shows the failure text.
        if (record.getStatus() == 1) {
            holder.resultText.setText("成功");
        } else {
            holder.resultText.setText("失败");
        }

        return convertView;
    }

    static class RepayRecordViewHolder {
        TextView monthText;
        TextView moneyText;
        TextView timeText;
        TextView resultText;
        View line;
    }
}
