/*
 * Handles a call dialog: choosing item 0 fires a CALL intent through the adapter's context.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

 final class CallDialogClickListener implements DialogInterface.OnClickListener {

	final TweetListAdapter adapter;
	CallDialogClickListener(final TweetListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.CALL");
			intent.setData(Uri.parse(""));
			adapter.context.startActivity(intent);
		}
		// Dismissal runs for every value of which, so the dialog closes even when no call is
		// placed.
		dialog.dismiss();
	}
}
