/*
 * Builds and shows a month and year picker on BaseDialog. The year and month views hold their
 * values both as text and as Integer tags; one DatePickerClickListener steps those tags, and the
 * confirm button's DateConfirmClickListener reads them back for the callback, while cancel only
 * dismisses.
 */
package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.R;

public final class DatePickerDialogs {

	public static Dialog showDatePicker(Context context, int year, int month,
			DateSelectCallback callback) {
		
		BaseDialog dialog = new BaseDialog(context);
		View body = LayoutInflater.from(context).inflate(
				R.layout.ll_dialog_date, null);
		TextView monthText = (TextView) body
				.findViewById(R.id.ll_date_month_text);

		TextView yearText = (TextView) body.findViewById(R.id.ll_date_year_text);

		// Both values are set before the buttons are wired, so the tags the listeners unbox are
		// already there.
		setYearText(yearText, year);
		setMonthText(context, monthText, month);

		DatePickerClickListener click = new DatePickerClickListener(
				context, monthText, yearText);

		body.findViewById(R.id.ll_date_month_plus).setOnClickListener(
				click);
		body.findViewById(R.id.ll_date_month_reduce).setOnClickListener(
				click);
		body.findViewById(R.id.ll_date_year_plus).setOnClickListener(
				click);
		body.findViewById(R.id.ll_date_year_reduce).setOnClickListener(
				click);

		// Cancel is queued first, so after layoutButtons it sits left of confirm.
		dialog.addButton(
				new DismissClickListener(dialog),
				R.string.ll_cancel, R.layout.ll_dialog_btn_gray);

		dialog.addButton(
				new DateConfirmClickListener(callback,
						yearText, monthText, dialog),
				R.string.ll_ok, R.layout.ll_dialog_btn_bright);
		
		dialog.layoutButtons();
		dialog.setTitleResource(R.string.ll_date_select);
		dialog.addBodyView(body);
		dialog.show();
		
		return dialog;
	}
	
	static void setYearText(TextView txt, int year) {
		// The tag is what the listeners read; the text is only for display.
		txt.setText(year + "");
		txt.setTag(year);
	}

	final static void setMonthText(Context context, TextView txt, int month) {

		// The month label comes from a format string resource with the month number as its
		// argument.
		String label = context.getString(R.string.ll_date_month, month);
		txt.setText(label);
		txt.setTag(month);
	}
}
