/*
 * Dialog button handler that dismisses its dialog; it is the button of the dialog
 * BlogDetailsHandler builds for code 775.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final BlogDetailsHandler activity;

	DismissDialogListener2(final BlogDetailsHandler act) {
		super();

		activity = act;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
