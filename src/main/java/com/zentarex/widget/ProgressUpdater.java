/*
 * Per-tick callback that mirrors a VoicePlayDialog's player into its progress bar. The first tick
 * after a reset reads the duration as the bar's maximum, using cancelled as the "already set up"
 * flag. Every tick then sets the current position. Once the player has stopped and is not paused,
 * it restores the play icon, resets the state and stops playback.
 */
package com.zentarex.widget;

import com.zentarex.transaction.EventCallback;

final class ProgressUpdater implements EventCallback {
    final VoicePlayDialog owner;

    ProgressUpdater(VoicePlayDialog playDialog) {
        owner = playDialog;
    }

    @Override
    public final void onEvent(int type, Object... data) {
        if (!owner.cancelled) {
            owner.startCount = owner.getRecorder().getPlayer().getDuration();
            owner.progressBar.setMax(owner.startCount);
            owner.cancelled = true;
        }
        owner.endCount = owner.getRecorder().getPlayer().getCurrentPosition();
        owner.progressBar.setProgress(owner.endCount);
        if (!owner.getRecorder().getPlayer().isPlaying() && !owner.paused) {
            owner.setPlayIcon(true);
            owner.cancelled = false;
            owner.startCount = 0;
            owner.endCount = 0;
            owner.stopPlayback();
        }
    }

}
