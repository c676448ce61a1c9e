/*
 * Runs on the thread that creates it and turns numbered messages into changes on
 * LiveVedioActivity. Messages 1 and 2 come from VideoUrlFetcher, 0 from PlaybackStartWatcher and 3
 * from LiveVedioErrorListener.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 直播消息处理
 */
final class LiveVedioHandler extends Handler
{
	final LiveVedioActivity activity;
	
	LiveVedioHandler(LiveVedioActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		// Messages that arrive while created is false are dropped.
		if (!activity.created)
		{
			return;
		}
		switch (msg.what)
		{
		case 1:
			// 已获取播放地址
			activity.hideLogoWait();
			break;
		case 2:
			// 获取播放地址失败
			activity.hideLogoWait();
			activity.showLongToast("对不起，获取播放地址失败");
			break;
		case 0:
			// 音频已开始播放
			activity.loadingBar.setVisibility(View.GONE);
			activity.loadingStarted = false;
			// Both end states clear loadingStarted, but resumeOnStart is set only when playback
			// really began.
			activity.resumeOnStart = true;
			break;
		case 3:
			// 播放出错
			activity.loadingBar.setVisibility(View.GONE);
			activity.loadingStarted = false;
			activity.resumeOnStart = false;
			break;
		}
	}
}
