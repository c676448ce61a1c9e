/*
 * Runnable that asks the input method manager to show the soft keyboard for the dialog's edit
 * field.
 */
package com.sylevo.caibo.activity;

final class SendblogFocusRunnable implements Runnable {
	final SendblogActivity activity;

	SendblogFocusRunnable(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void run() {
		activity.inputMethodManager.showSoftInput(activity.dialogEdit, 0);
	}
}
