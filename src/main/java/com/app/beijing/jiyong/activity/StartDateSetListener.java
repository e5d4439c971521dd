/*
 * Records the start date picked in the dialog on OrderRecordActivity.
 */
package com.app.beijing.jiyong.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StartDatePickClickListener parent;

    StartDateSetListener(StartDatePickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        parent.activity.startYear = year;
        parent.activity.startMonth = monthOfYear;
        parent.activity.startDay = dayOfMonth;
        // startMonth keeps the picker's 0-based month for reopening, while the text adds one and
        // pads nothing, so month index 11 and day 3 read as Y-12-3. The same string goes to both
        // the view and startDate.
        String startTime = parent.activity.startYear + "-" + (monthOfYear + 1) + "-" + parent.activity.startDay;
        parent.activity.startTimeText.setText(startTime);
        parent.activity.startDate = startTime;
    }
}
