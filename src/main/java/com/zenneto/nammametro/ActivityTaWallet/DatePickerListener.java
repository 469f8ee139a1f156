/*
 * Writes the date picked in a date dialog into the given text field as day, month and year, each
 * zero-padded. For example, month index 2 and day 5 show as "05-03-" followed by the four-digit
 * year.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final EditText dateField;
    public DatePickerListener(EditText dateField){
        this.dateField = dateField;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        final TextView dateField = this.dateField;
        Calendar calendar = Calendar.getInstance();
        // The month arrives zero-based, which is what Calendar.set expects, so it is passed on
        // unchanged. The time of day keeps its current value but is not shown.
        calendar.set(year, month, day);
        // Locale.ENGLISH keeps the digits Western whatever the device locale is.
        dateField.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime()));
    }
}
