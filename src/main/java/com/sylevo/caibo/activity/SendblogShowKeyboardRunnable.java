/*
 * Runnable that asks the input method manager to show the soft keyboard for the dialog's edit
 * field when it runs.
 */
package com.sylevo.caibo.activity;

final class SendblogShowKeyboardRunnable implements Runnable {
	final SendblogActivity activity;

	SendblogShowKeyboardRunnable(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void run() {
		activity.inputMethodManager.showSoftInput(activity.dialogEdit, 0);
	}
}
