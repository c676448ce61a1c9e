/*
 * Once the stream is prepared, turns full screen off, starts playback and launches a
 * PlaybackStartWatcher thread that reports when audio is actually playing.
 */
package com.sylevo.caibo.activity;

import android.media.MediaPlayer;

/**
 * 直播数据已准备好
 */
final class LiveVedioPreparedListener implements MediaPlayer.OnPreparedListener
{
	final LiveVedioActivity activity;
	
	LiveVedioPreparedListener(LiveVedioActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onPrepared(MediaPlayer mp)
	{
		activity.fullscreen = false;
		activity.videoView.start();
		new PlaybackStartWatcher(LiveVedioPreparedListener.this).start();
	}
}
