/*
 * Closes the ad dialog held by the callback when the close image is tapped, without opening any
 * screen.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class AdCloseListener implements android.view.View.OnClickListener {
	final AdDialogCallback callback;

	AdCloseListener(AdDialogCallback adCallback) {
		this.callback = adCallback;
	}

	@Override
	public final void onClick(View view) {
		callback.dialog.dismiss();
	}
}
