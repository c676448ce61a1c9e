/*
 * Dialog button handler that only dismisses the dialog it is attached to and leaves the activity
 * untouched.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class SendblogDismissListener implements DialogInterface.OnClickListener {
	final SendblogActivity activity;

	SendblogDismissListener(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
