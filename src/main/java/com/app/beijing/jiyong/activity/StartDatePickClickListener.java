/*
 * Opens a date picker preset to the activity's stored start year, month and day. The chosen date
 * goes to a StartDateSetListener, which reaches the activity through this listener.
 */
package com.app.beijing.jiyong.activity;

import android.app.DatePickerDialog;
import android.view.View;

class StartDatePickClickListener implements View.OnClickListener {
    final OrderRecordActivity activity;

    StartDatePickClickListener(OrderRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(activity, new StartDateSetListener(this), activity.startYear, activity.startMonth, activity.startDay);
        dialog.show();
    }
}
