/*
 * Stores the date picked in the dialog on TimeTableScreen. It sets the screen's calendar, formats
 * the date as day-month-year text into selectedDate, shows that text in metroDateView and hides
 * the keyboard.
 */
package com.zenneto.nammametro.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zenneto.nammametro.Utils.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TimeTableScreen screen;

    public DateSetListener(TimeTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month arrives zero-based, matching Calendar.set; the format adds one back, e.g. month 2,
        // day 5 becomes "05-03-" followed by the year.
        screen.calendar.set(year, month, day);
        Date time = screen.calendar.getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        screen.selectedDate = dateFormat.format(time);
        screen.metroDateView.setText(screen.selectedDate);
        AppUtils.hideKeyboard(screen);
    }
}
