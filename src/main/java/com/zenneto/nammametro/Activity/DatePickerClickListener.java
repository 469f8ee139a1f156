package com.zenneto.nammametro.Activity;

import android.app.DatePickerDialog;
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
      this.screen.calendar = Calendar.getInstance();
      // Any earlier selection is cleared before the dialog opens.
      this.screen.selectedDate = null;
      DatePickerDialog.OnDateSetListener date = new DateSetListener(this.screen);
      // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the dialog
      // opens on today.
      DatePickerDialog datePicker = new DatePickerDialog(this.screen, R.style.DialogTheme, date, currentDate.get(1), currentDate.get(2), currentDate.get(5));
      // Back and outside touches do not close the dialog; only its buttons do.
      datePicker.setCancelable(false);
      datePicker.setCanceledOnTouchOutside(false);
      // -2 is DialogInterface.BUTTON_NEGATIVE, given an empty label and the dialog itself as
      // listener.
      datePicker.setButton(-2, "", datePicker);
      // The minimum date is now, so earlier days cannot be picked.
      datePicker.getDatePicker().setMinDate(currentDate.getTimeInMillis());
      datePicker.show();
   }
}
