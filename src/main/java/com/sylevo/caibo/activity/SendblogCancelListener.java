/*
 * Dialog button handler that only dismisses the dialog it is attached to and leaves the activity
 * untouched.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class SendblogCancelListener implements DialogInterface.OnClickListener {
	final SendblogActivity activity;

	SendblogCancelListener(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
