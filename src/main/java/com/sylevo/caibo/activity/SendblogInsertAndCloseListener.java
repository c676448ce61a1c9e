/*
 * On click, appends the dialog message and the trimmed dialog input to the existing content, then
 * dismisses the dialog; for example, "Hi " + "@" + " bob " gives "Hi @bob".
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SendblogInsertAndCloseListener implements View.OnClickListener {
	final SendblogActivity activity;

	SendblogInsertAndCloseListener(SendblogActivity activity) {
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
