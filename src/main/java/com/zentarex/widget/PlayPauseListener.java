/*
 * Drives the voice dialog's play button. When playback is stopped, it restarts from the beginning.
 * Otherwise it flips paused, pauses or resumes the player, and pauses or resumes the dialog's
 * timer to match.
 */
package com.zentarex.widget;

import android.view.View;

final class PlayPauseListener implements View.OnClickListener {
	final VoicePlayDialog owner;

	PlayPauseListener(VoicePlayDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// While stopped, paused is left unchanged, and stopPlayback has already set it to false,
		// so the pause icon is shown as playback restarts.
		this.owner.paused = (this.owner.stopped ? this.owner.paused : !this.owner.paused);
		this.owner.setPlayIcon(this.owner.paused);
		if (this.owner.stopped) {
			owner.startPlayback();
		} else if (this.owner.paused) {
			VoiceRecorder rcdr = this.owner.getRecorder();
			// The isPlaying checks make a repeated tap harmless: the code skips pausing an idle
			// player and skips starting a running one.
			if (rcdr.getPlayer().isPlaying()) {
				try {
					rcdr.getPlayer().pause();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			this.owner.timer.paused = true;
		} else {
			VoiceRecorder rcdr = this.owner.getRecorder();
			if (!rcdr.getPlayer().isPlaying()) {
				try {
					rcdr.getPlayer().start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			this.owner.timer.paused = false;
		}
	}
}
