/*
 * Dialog button handler that finishes the activity, which closes the whole screen rather than just
 * the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class SendblogFinishListener implements DialogInterface.OnClickListener {
	final SendblogActivity activity;

	SendblogFinishListener(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
