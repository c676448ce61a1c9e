/*
 * Dialog button handler that only dismisses the dialog it is attached to and leaves the activity
 * untouched.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class LetterDismissListener implements DialogInterface.OnClickListener {
	final SendLetterActivity activity;

	LetterDismissListener(SendLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
