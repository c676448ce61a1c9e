package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener for BlogDetailsActivity whose onClick does nothing, so any dismissal is
 * left to the dialog itself.
 */
final class BlogNoOpDialogListener implements DialogInterface.OnClickListener {
	
	final BlogDetailsActivity hostActivity;

	BlogNoOpDialogListener(BlogDetailsActivity hostActivity) {
		this.hostActivity = hostActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
    }

}
