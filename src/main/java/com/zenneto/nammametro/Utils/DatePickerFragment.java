/*
 * Dialog fragment that opens a date picker at the date passed in. The user can choose only from
 * now up to AppConfig.ticketPriorDays days ahead.
 */
package com.zenneto.nammametro.Utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zenneto.nammametro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerFragment extends DialogFragment
{
	public String dateString;

	/**
	 * The date text is expected as day, month, four-digit year, hours, minutes and seconds,
	 * fourteen digits in all.
	 */
	public DatePickerFragment(String date) {
		dateString = date;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
		final Calendar c = Calendar.getInstance();
		Date date = new Date();
		try {
			date = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);

		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		// The hosting activity receives the chosen date, so it must implement OnDateSetListener,
		// or this cast throws ClassCastException.
		DatePickerDialog dialog = 	new DatePickerDialog(getActivity(), R.style.DialogTheme, 
											(DatePickerDialog.OnDateSetListener) getActivity(), year, month, day);
		dialog.getDatePicker().setMinDate(System.currentTimeMillis());
		Calendar maxDate = Calendar.getInstance();
		// With the default of 5, the last selectable day is five days from now.
		maxDate.add(Calendar.DAY_OF_MONTH, AppConfig.ticketPriorDays);
		dialog.getDatePicker().setMaxDate(maxDate.getTime().getTime());
		return dialog;
	}
}
