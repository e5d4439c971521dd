/*
 * Adapts BillRecord items into list rows, inflating one row per call. Each row shows the record's
 * month followed by a fixed suffix, and a status label. Status 0, 1 and 2 each set their own label
 * text and parsed hex colour, and status 0 also underlines the label. Any other status leaves the
 * layout's defaults.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.BillRecord;

import java.util.ArrayList;

public class BillRecordAdapter extends BaseAdapter {

    LayoutInflater inflater;

    ArrayList<BillRecord> records;

    public BillRecordAdapter(Context context,ArrayList<BillRecord> records) {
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
        View view = inflater.inflate(R.layout.item_bill_record,parent,false);

        TextView tv_month = (TextView) view.findViewById(R.id.tv_month);
        TextView tv_status = (TextView) view.findViewById(R.id.tv_status);

        BillRecord record = records.get(position);
        // The month is concatenated as it is, so a month of 3 gives "3" followed by the suffix.
        tv_month.setText(record.getMonth() + "月账单");

        switch (record.getStatus()) {
            case 0:
                tv_status.setTextColor(Color.parseColor("#009cdc"));
                // setFlags replaces every paint flag with the underline flag alone. That is why
                // anti-aliasing is switched back on right after it.
                tv_status.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_status.getPaint().setAntiAlias(true);
                tv_status.setText("马上还款");
                break;
            case 1 :
                tv_status.setTextColor(Color.parseColor("#505050"));
                tv_status.setText("已还清");
                break;
            case 2:
                tv_status.setTextColor(Color.parseColor("#dc0024"));
                tv_status.setText("未还清");
                break;
            default:
                break;
        }
        return view;
    }
}
