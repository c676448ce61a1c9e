/*
 * Click handler that dismisses the activity's dialog field rather than a passed-in dialog, so that
 * field must already be set.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SendblogDismissClickListener implements View.OnClickListener {
	final SendblogActivity activity;

	SendblogDismissClickListener(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void onClick(View v) {
		activity.dialog.dismiss();
	}
}
