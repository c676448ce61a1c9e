/*
 * Lets the video widget's reset notice restart LiveVedioActivity's idle timer; nothing else
 * happens on reset.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.VideoView;

/**
 * 直播回调
 */
final class LiveVedioResetCallback implements VideoView.OnResetListener
{
	final LiveVedioActivity activity;
	
	LiveVedioResetCallback(LiveVedioActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void setReset()
	{
		// startIdleTimer turns the screen back to portrait, as leaving full screen does.
		activity.startIdleTimer();
	}
}
