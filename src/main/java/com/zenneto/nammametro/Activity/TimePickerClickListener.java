/*
 * Opens a 24-hour time picker on the timetable screen, starting at the current time, and writes
 * the chosen time as zero-padded HH:mm into the screen's time view.
 */
package com.zenneto.nammametro.Activity;

import android.content.DialogInterface;
import android.view.View;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {
    public final TimeTableScreen screen;

    public TimePickerClickListener(TimeTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        android.app.TimePickerDialog timePickerDialog;
        // Get Current Time
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        timePickerDialog = new android.app.TimePickerDialog(screen,
                R.style.DialogTheme,
                (view, hourOfDay, minute) -> {

                    String hour = String.valueOf(hourOfDay);
                    String min = String.valueOf(minute);

                    // Single digits get a leading zero, so 9 and 5 become "09:05".
                    if (hour.length() == 1) {
                        // 0 + hour is int-plus-String concatenation, giving "0" followed by the
                        // digit.
                        hour = 0 + hour;
                    }

                    if (min.length() == 1) {
                        min = 0 + min;
                    }

                    screen.metroTimeView.setText(hour + ":" + min);
                    AppUtils.hideKeyboard(screen);
                }, mHour, mMinute, true);
        // Together with the next line, this keeps the dialog open until one of its buttons is
        // pressed.
        timePickerDialog.setCancelable(false);
        timePickerDialog.setCanceledOnTouchOutside(false);
        // The negative button gets an empty label, with the dialog itself as the click listener.
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "", timePickerDialog);

        timePickerDialog.show();
    }
}
