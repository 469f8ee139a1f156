/*
 * Opens a date picker starting on today for TimeTableScreen; the chosen date is handled by
 * DateSetListener.
 */
package com.zenneto.nammametro.Activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.zenneto.nammametro.R;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
   public final TimeTableScreen screen;

   public DatePickerClickListener(TimeTableScreen screen) {
      this.screen = screen;
   }

   @Override
   public void onClick(View v) {
      this.screen.getClass();
      Calendar currentDate = Calendar.getInstance();
      // Resets the screen's calendar to now and clears any earlier selection before a new date is
      // picked.
      this.screen.calendar = Calendar.getInstance();
      this.screen.selectedDate = null;
      DatePickerDialog.OnDateSetListener date = new DateSetListener(this.screen);
      // YEAR, zero-based MONTH and DAY_OF_MONTH, so the dialog opens on today.
      DatePickerDialog datePicker = new DatePickerDialog(this.screen, R.style.DialogTheme, date, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
      // Back presses and outside taps cannot close the dialog, so it ends only through its
      // buttons.
      datePicker.setCancelable(false);
      datePicker.setCanceledOnTouchOutside(false);
      // The negative button gets an empty label and the dialog itself as listener.
      datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "", datePicker);
      // The minimum is the current moment, so days before today cannot be chosen.
      datePicker.getDatePicker().setMinDate(currentDate.getTimeInMillis());
      datePicker.show();
   }
}
