/*
 * Stops playback and resets the dialog's progress whenever the voice dialog is cancelled, for
 * example by a touch outside it.
 */
package com.zentarex.widget;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final VoicePlayDialog dialog;

	DialogCancelListener(VoicePlayDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		this.dialog.stopPlayback();
	}
}
