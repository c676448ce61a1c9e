/*
 * Dialog button handler that asks the server to delete the mail list for the activity's toUserId,
 * with the activity's messageCallback receiving the reply.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import com.sylevo.caibo.service.RequestSender;

final class LetterDeleteListener implements DialogInterface.OnClickListener {
	final SendLetterActivity activity;

	LetterDeleteListener(SendLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RequestSender.getInstance().sendDeleteUsersMailList(activity.toUserId,
				activity.messageCallback);
	}
}
