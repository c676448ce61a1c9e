/*
 * Extends the platform VideoView. A wrapped prepared listener records the video's own width and
 * height, setVideoScale resizes the view through its layout params, and stopPlayback tells an
 * optional reset listener after stopping.
 */
package com.zentarex.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 视频播放视图：系统 VideoView 加上按给定宽高缩放（setVideoScale）、读取视频原始宽高，
 * 以及播放器停止复位时的通知（OnResetListener）。
 */
public class VideoView extends android.widget.VideoView {

	/** 播放器停止并复位后回调 */
	public interface OnResetListener {
		/**
		 * Called each time stopPlayback has finished.
		 */
		void setReset();
	}

	private int videoWidth;
	private int videoHeight;
	private OnResetListener resetListener;

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The video size is read from the player once it is prepared; until then both are 0. */
	@Override
	public void setOnPreparedListener(final MediaPlayer.OnPreparedListener l) {
		// The wrapper is installed even for a null listener, so the size is recorded whenever this
		// method has been called. The size is stored before the caller's listener runs, so that
		// listener can already read it.
		super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				videoWidth = mp.getVideoWidth();
				videoHeight = mp.getVideoHeight();
				if (l != null) {
					l.onPrepared(mp);
				}
			}
		});
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	/** Sizes the view itself to width x height pixels. */
	public void setVideoScale(int width, int height) {
		// Needs existing layout params, so the view must already have them, for example from being
		// in a layout.
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.width = width;
		lp.height = height;
		setLayoutParams(lp);
	}

	public void setOnResetListener(OnResetListener l) {
		resetListener = l;
	}

	@Override
	public void stopPlayback() {
		super.stopPlayback();
		// Runs on every stopPlayback call, after the platform player has been stopped.
		if (resetListener != null) {
			resetListener.setReset();
		}
	}
}
