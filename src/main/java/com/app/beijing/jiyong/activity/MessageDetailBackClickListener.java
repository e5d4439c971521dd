/*
 * Closes MessageDetailActivity on click. When isNotify is set it starts MainActivity first, so the
 * user lands on the main screen rather than whatever was beneath the detail.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class MessageDetailBackClickListener implements View.OnClickListener {

    final MessageDetailActivity activity;

    MessageDetailBackClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNotify) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
