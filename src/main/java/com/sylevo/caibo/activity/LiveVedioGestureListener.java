/*
 * Gesture handler on the live video view. A double tap toggles the fullscreen flag, a long press
 * pauses or resumes the video, and a confirmed single tap is consumed.
 */
package com.sylevo.caibo.activity;

import android.content.pm.ActivityInfo;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zentarex.logging.FileLogger;

/**
 * 直播手势响应
 */
final class LiveVedioGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final LiveVedioActivity activity;
	
	LiveVedioGestureListener(LiveVedioActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean onDoubleTap(MotionEvent event)
	{
		// Double taps do nothing while loading is in progress or while the cover image is shown.
		if (activity.loadingStarted)
		{
			return false;
		}
		if (activity.coverImage.getVisibility() == View.VISIBLE)
		{
			return false;
		}
		// Checked before the flag flips: leaving full screen starts the idle timer, and entering
		// it forces landscape.
		if (activity.fullscreen)
		{
			activity.startIdleTimer();
		}
		else
		{
			if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
			{
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		FileLogger.logDebug("LiveVedioActivity", "onDoubleTap");
		activity.fullscreen = !activity.fullscreen;
		return true;
	}
	
	@Override
	public final void onLongPress(MotionEvent e)
	{
		if (activity.pendingStart)
		{
			activity.videoView.start();
		}
		else
		{
			activity.videoView.pause();
		}
		// pendingStart true means the video is paused, so the next long press resumes it.
		activity.pendingStart = !activity.pendingStart;
	}
	
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event)
	{
		return true;
	}
}
