/*
 * Worker thread that polls the audio manager without pausing until music is active. It then sends
 * message 0, so the handler hides the loading bar on the main thread.
 */
package com.sylevo.caibo.activity;

/**
 * 等待音频开始播放后隐藏加载进度条
 */
final class PlaybackStartWatcher extends Thread
{
	final LiveVedioPreparedListener listener;
	
	PlaybackStartWatcher(LiveVedioPreparedListener listener)
	{
		super();
		this.listener = listener;
	}
	
	@Override
	public final void run()
	{
		do
		{}
		while (!listener.activity.audioManager.isMusicActive());
		listener.activity.handler.sendEmptyMessage(0);
	}
}
