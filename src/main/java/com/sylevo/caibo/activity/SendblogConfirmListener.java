/*
 * Dialog button handler that starts the activity's idle timer when pressed; it does not dismiss or
 * finish anything itself.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class SendblogConfirmListener implements DialogInterface.OnClickListener {
	final SendblogActivity activity;

	SendblogConfirmListener(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startIdleTimer();
	}
}
