/*
 * Player error handler that stops the video, reports the error to the handler and shows a message
 * dialog.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.media.MediaPlayer;

/**
 * 播放直播错误响应
 */
final class LiveVedioErrorListener implements MediaPlayer.OnErrorListener
{
	final LiveVedioActivity activity;
	
	LiveVedioErrorListener(LiveVedioActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra)
	{
		activity.videoView.stopPlayback();
		// Message 3 hides the loading bar and clears loadingStarted and resumeOnStart.
		activity.handler.sendEmptyMessage(3);
		// Not cancelable, so only the button closes the dialog and runs its reset.
		new AlertDialog.Builder(activity.context7).setTitle("对不起").setMessage("数据请求失败，播放已停止，请稍后再试。").setPositiveButton("知道了", new LiveVedioErrorDialogListener(this)).setCancelable(false).show();
		return false;
	}
}
