/*
 * Closes the given BaseDialog on click; DatePickerDialogs uses it for the cancel button.
 */
package com.zenbevio.secure.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	private final BaseDialog dialog;

	DismissClickListener(BaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
