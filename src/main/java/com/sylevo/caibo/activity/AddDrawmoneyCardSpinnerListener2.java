/*
 * Keeps the activity's bank code and hotline text in step with the spinner: each selection maps
 * the position through toBankCode, stores that code as a string and shows its hotline.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.app.ticket.ServiceHotline;

final class AddDrawmoneyCardSpinnerListener2 implements AdapterView.OnItemSelectedListener {

	final AddDrawmoneyCardActivity activity;

	AddDrawmoneyCardSpinnerListener2(AddDrawmoneyCardActivity tactivity) {
		activity = tactivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.bankCode = String.valueOf(AddDrawmoneyCardActivity.toBankCode(position));
		activity.internetbankphoneid.setText(ServiceHotline.getHotline(AddDrawmoneyCardActivity.toBankCode(position)));
	}

	/**
	 * When nothing is selected, the previous bank code and hotline stay as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
