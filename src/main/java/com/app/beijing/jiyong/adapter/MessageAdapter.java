/*
 * Adapts a list of Message objects to a list widget, with one row per message showing its content
 * and creation time. getView inflates a new row on every call and ignores convertView, so no state
 * carries over from one position to another.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Message;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

    LayoutInflater inflater;

    ArrayList<Message> messages;

    public MessageAdapter(Context context, ArrayList<Message> messages) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_message_adapter, parent, false);
        View lineView = convertView.findViewById(R.id.line);
        TextView titleText = (TextView) convertView.findViewById(R.id.tv_title);
        TextView timeText = (TextView) convertView.findViewById(R.id.tv_time);

        // 获取此item的消息数据
        Message message = messages.get(position);

        // Only the first row keeps the line view. Each row is freshly inflated, so position 0
        // never needs to set it visible again.
        if (position != 0) {
            lineView.setVisibility(View.GONE);
        }
        titleText.setText(message.getContent());
        timeText.setText(message.getCtime());


        return convertView;
    }
}
