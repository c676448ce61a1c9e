/*
 * Runnable that makes the activity's downArea view visible whenever it is run, for example after
 * being posted.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SendblogShowViewRunnable implements Runnable {
	final SendblogActivity activity;

	SendblogShowViewRunnable(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void run() {
		activity.downArea.setVisibility(View.VISIBLE);
	}
}
