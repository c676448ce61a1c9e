/*
 * On click, appends the dialog message and the dialog input to the content and dismisses the
 * dialog; only the input is trimmed, the existing content and message are not.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SendblogInsertClickListener implements View.OnClickListener {
	final SendblogActivity activity;

	SendblogInsertClickListener(SendblogActivity activity) {
		this.activity = activity;
	}

	// Implements

	@Override
	public final void onClick(View v) {
		activity.contentEdit.setText(activity.contentEdit.getText().toString()
				+ activity.dialogMessage.getText().toString()
				+ activity.dialogEdit.getText().toString().trim());
		activity.dialog.dismiss();
	}
}
