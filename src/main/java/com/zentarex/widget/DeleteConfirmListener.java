/*
 * Handles the answer to the delete-recording prompt that TypeClickListener opens. On button 0 it
 * stops playback and deletes the cached clip for the recorder's current name. It then returns the
 * edit view to mode 1 with no recording and refreshes its buttons.
 */
package com.zentarex.widget;

import com.zentarex.control.BetCallback;

import java.io.File;

final class DeleteConfirmListener implements BetCallback {
	final TypeClickListener owner;

	DeleteConfirmListener(TypeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onAction(int whichButton, Object... params) {
		if (whichButton == 0) {
			this.owner.owner.stopPlayback();
			VoiceRecorder rcdr = this.owner.owner.getRecorder();
			VoiceCacheFiles store = rcdr.fileStore;
			String fileName = VoiceRecorder.buildFileName(rcdr.fileName);
			// buildFileName adds a leading slash, so the path joins directly onto the cache
			// directory, for example dir + "/voicetemp.amr".
			File file = new File(store.getVoiceCacheDir().getAbsolutePath() + fileName);
			file.delete();
			this.owner.owner.mode = 1;
			this.owner.owner.hasRecording = false;
			this.owner.owner.updateButtons();
		}
		return true;
	}
}
