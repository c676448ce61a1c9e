/*
 * Handles the four step buttons of the date dialog, told apart by view id. Each reads the current
 * value from the Integer tag of the month or year view, steps it with wrap-around and writes it
 * back through DatePickerDialogs, which updates text and tag together.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

final class DatePickerClickListener implements View.OnClickListener {

	private final Context context;
	private final TextView monthView;
	private final TextView yearView;

	public DatePickerClickListener(Context context, TextView monthView, TextView yearView) {
		this.context = context;
		this.monthView = monthView;
		this.yearView = yearView;
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.ll_date_month_plus) {

			// Months run from 1 to 12 and wrap: 12 plus one gives 1.
			Integer month = (Integer) monthView.getTag();
			if(month.intValue() == 12) {
				month = 1;
			} else {
				month += 1;
			}
			DatePickerDialogs.setMonthText(context, monthView, month.intValue());

		} else if (id == R.id.ll_date_month_reduce) {

			Integer month = (Integer) monthView.getTag();
			// 1 minus one wraps to 12.
			if(month.intValue() == 1) {
				month = 12;
			} else {
				month -= 1;
			}
			DatePickerDialogs.setMonthText(context, monthView, month.intValue());
			
		} else if (id == R.id.ll_date_year_plus) {

			Integer year = (Integer) yearView.getTag();
			// Stepping wraps between 2013 and 2099: 2099 plus one gives 2013.
			if(year.intValue() == 2099) {
				year = 2013;
			} else {
				year += 1;
			}
			DatePickerDialogs.setYearText(yearView, year.intValue());
			
		} else if (id == R.id.ll_date_year_reduce) {

			Integer year = (Integer) yearView.getTag();
			// 2013 minus one wraps to 2099.
			if(year.intValue() == 2013) {
				year = 2099;
			} else {
				year -= 1;
			}
			DatePickerDialogs.setYearText(yearView, year.intValue());
		}
	}
}
