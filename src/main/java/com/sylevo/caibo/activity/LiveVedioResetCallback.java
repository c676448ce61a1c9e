package com.sylevo.caibo.activity;

import com.zentarex.widget.WidgetCallback;

/**
 * 直播回调
 */
final class LiveVedioResetCallback implements WidgetCallback
{
	final LiveVedioActivity activity;
	
	LiveVedioResetCallback(LiveVedioActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onCallback()
	{
		LiveVedioActivity.resetPlayer(activity);
	}
}
