/*
 * Opens MessageDetailActivity for the tapped row, passing the Message at that position under the
 * "message" extra. The position indexes activity.messages directly, so the shown list must be that
 * same list in the same order.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.beijing.jiyong.model.Message;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message message = activity.messages.get(position);
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }
}
