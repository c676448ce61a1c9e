/*
 * Given to the dialog's ShareHelper as its EventCallback. It forwards only the event code to the
 * dialog's listener and dismisses the dialog when the listener returns true.
 */
package com.zentarex.control;

import com.zentarex.transaction.EventCallback;

final class ThreeLandingCallback implements EventCallback {
	final ThreeLandingDialog dialog;

	ThreeLandingCallback(ThreeLandingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onEvent(int code, Object... args) {
		if (this.dialog.listener.onAction(code)) {
			this.dialog.dismiss();
		}

	}
}
