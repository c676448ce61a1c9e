/*
 * Starts playback of the recorded clip when the edit view's play area is tapped, switching to mode
 * 4; taps while the clip is already playing do nothing.
 */
package com.zentarex.widget;

import android.view.View;

final class PlayClickListener implements View.OnClickListener {
	final TapeEditView owner;

	PlayClickListener(TapeEditView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (!this.owner.getRecorder().getPlayer().isPlaying()) {
			this.owner.mode = 4;
			this.owner.getRecorder().startPlayback();
		}
	}
}
