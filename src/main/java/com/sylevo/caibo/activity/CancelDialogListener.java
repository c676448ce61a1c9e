/*
 * Dialog button handler that dismisses its dialog and nothing more. It serves as the neutral
 * button of the delete confirmation dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final BlogDetailsActivity activity;

	CancelDialogListener(final BlogDetailsActivity act) {
		super();

		activity = act;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
