/*
 * Confirms the date dialog by reading the year and month that DatePickerDialogs keeps as Integer
 * tags on the two text views, passing them to the callback and dismissing the dialog.
 */
package com.zenbevio.secure.dialog;

import android.view.View;
import android.widget.TextView;

final class DateConfirmClickListener implements View.OnClickListener {

	private final BaseDialog dialog;
	private final TextView monthView;
	private final TextView yearView;
	private final DateSelectCallback callback;
	
	DateConfirmClickListener(DateSelectCallback callback, TextView yearView, TextView monthView, BaseDialog dialog) {
		this.callback = callback;
		this.yearView = yearView;
		this.monthView = monthView;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		// With a null callback the click does nothing and the dialog stays open.
		if(callback != null) {
			callback.onDateSelected((Integer)yearView.getTag(), (Integer)monthView.getTag());
			dialog.dismiss();
		}
	}
}
