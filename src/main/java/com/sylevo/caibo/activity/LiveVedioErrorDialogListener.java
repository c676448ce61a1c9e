/*
 * Handles the button of the playback error dialog. It stops playback and shows the cover image and
 * play button again; while the cover is visible, double taps are ignored.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * 直播错误对话框响应
 */
final class LiveVedioErrorDialogListener implements DialogInterface.OnClickListener
{
	final LiveVedioErrorListener listener;
	
	LiveVedioErrorDialogListener(LiveVedioErrorListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		listener.activity.videoView.stopPlayback();
		listener.activity.coverImage.setVisibility(View.VISIBLE);
		listener.activity.playButton.setVisibility(View.VISIBLE);
	}
}
