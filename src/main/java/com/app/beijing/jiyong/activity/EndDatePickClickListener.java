/*
 * Opens a date picker preset to the activity's stored end year, month and day. The chosen date
 * comes back through EndDateSetListener, which keeps this listener to reach the activity.
 */
package com.app.beijing.jiyong.activity;

import android.app.DatePickerDialog;
import android.view.View;

class EndDatePickClickListener implements View.OnClickListener {
    final OrderRecordActivity activity;

    EndDatePickClickListener(OrderRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(activity, new EndDateSetListener(this), activity.endYear, activity.endMonth, activity.endDay);
        dialog.show();
    }
}
