/*
 * Receives the player's end-of-playback notice and does nothing with it, so reaching the end
 * changes no screen state.
 */
package com.sylevo.caibo.activity;

import android.media.MediaPlayer;

/**
 * 直播播放结束响应
 */
final class LiveVedioCompletionListener implements MediaPlayer.OnCompletionListener
{
	final LiveVedioActivity activity;
	
	LiveVedioCompletionListener(LiveVedioActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp)
	{}
}
