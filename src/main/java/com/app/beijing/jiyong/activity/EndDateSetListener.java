/*
 * Records the end date picked in the dialog on OrderRecordActivity.
 */
package com.app.beijing.jiyong.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final EndDatePickClickListener parent;

    EndDateSetListener(EndDatePickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        parent.activity.endYear = year;
        parent.activity.endMonth = monthOfYear;
        parent.activity.endDay = dayOfMonth;
        // Picker months start at 0, so one is added for the text while endMonth keeps the raw
        // value the picker reopens with. Nothing is zero-padded, so month 0 and day 5 read as
        // Y-1-5.
        String endTime = parent.activity.endYear + "-" + (monthOfYear + 1) + "-" + parent.activity.endDay;
        parent.activity.endTimeText.setText(endTime);
        parent.activity.endDate = endTime;
    }
}
