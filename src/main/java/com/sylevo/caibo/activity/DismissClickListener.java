/*
 * Closes the given dialog on click and leaves the ticket and all selections unchanged.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final ForcastActivity activity;
	final Dialog dialog;

	DismissClickListener(ForcastActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
