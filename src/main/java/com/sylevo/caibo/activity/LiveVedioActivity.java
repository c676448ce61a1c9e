/*
 * Plays a live RTSP stream. onCreate reads the page URL and title from the intent, wires listeners
 * on the video view and starts a background fetcher, while the inner VideoUrlFetcher pulls the
 * first rtsp address out of url into liveUrl and messages the handler. Tapping the play button
 * hands liveUrl to the video view; once the player is prepared, the cover and button are hidden,
 * the screen turns landscape and the video is scaled to full screen. Double-taps and configuration
 * changes switch between full-screen and windowed scaling through applyLayoutMode. That switching
 * is driven by the shared fullscreen flag and by the static screen size, which updateScreenSize
 * must refresh before any scaling.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.widget.VideoView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveVedioActivity extends BaseActivity implements View.OnClickListener{
	VideoView videoView;
	ProgressBar loadingBar;
	ImageView coverImage;
	ImageView playButton;
	TextView infoText;
	/**
	 * Static, so every instance shares them; updateScreenSize refreshes both in onCreate and
	 * onConfigurationChanged, before applyLayoutMode reads them.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	
	boolean pendingStart = false;
	boolean loadingStarted = false;
	/**
	 * onResume restarts playback only when this is true and the view is not already playing.
	 */
	boolean resumeOnStart = false;
	//获取音频播放
	AudioManager audioManager;
	Context context7;
	String url = null;
	
	//直播地址
	String liveUrl = null;
	
	//全屏？非全屏
	boolean fullscreen = false;
	private GestureDetector gestureDetector = null;
	
	/**
	 * Receives message 0x1019 from the fetcher thread, so what follows the lookup runs on the main
	 * thread.
	 */
	Handler handler = new LiveVedioHandler(this);
	
	private void updateScreenSize() {
		Display display = getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();
	}
	
	/**
	 * Joins all lines with their separators dropped, so "a\nb" becomes "ab"; a read error is
	 * printed and whatever was read so far is returned.
	 */
	static String readStream(InputStream inputStreams) {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStreams));
		StringBuffer stringBuffer = new StringBuffer();
		String line = null;
		try {
			while ((line = bufferedReader.readLine()) != null) {
				stringBuffer.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringBuffer.toString();
	}
	
	/**
	 * Mode 0 fits the video to the whole screen and hides the status bar; mode 1 fits it to the
	 * screen height less 25 pixels and shows the status bar again. Any other value changes
	 * nothing.
	 */
	private void applyLayoutMode(int mode) {
		int videoWidth = videoView.getVideoWidth();
		int videoHeight = videoView.getVideoHeight();
		int width = screenWidth;
		int height = screenHeight - 25;
		switch (mode) {
		
		case 0://全屏
			FileLogger.logDebug("LiveVedioActivity", "screenWidth: " + screenWidth + " screenHeight: " + screenHeight);
			width = screenWidth;
			height = screenHeight;
			if (videoWidth > 0 && videoHeight > 0) {
				// Keeps the aspect ratio by shrinking the side that overflows, comparing cross
				// products instead of dividing. For a 1280x720 screen and a 640x480 video, 640*720
				// < 1280*480, so width becomes 720*640/480 = 960, giving 960x720. While the video
				// size is still 0, the whole area is used.
				if (videoWidth * height > width * videoHeight) {
					height = width * videoHeight / videoWidth;
				} else if (videoWidth * height < width * videoHeight) {
					width = height * videoWidth / videoHeight;
				}
			}
			
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			videoView.setVideoScale(width, height);
			break;
		
		case 1://指定区域
			
			if (videoWidth > 0 && videoHeight > 0) {
				// For a portrait 720x1280 screen the area is 720x1255; a 640x480 video gives
				// 640*1255 > 720*480, so height becomes 720*480/640 = 540 and width stays 720.
				if (videoWidth * height > width * videoHeight) {
					height = width * videoHeight / videoWidth;
				} else if (videoWidth * height < width * videoHeight) {
					width = height * videoWidth / videoHeight;
				}
			}
			videoView.setVideoScale(width, height);
			
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			break;
		}
	}

	@Override
	public final void onResult(int requestCode, Message message) {}
	
	@Override
	public final void onResponse(int requestCode, Message message) {}
	@Override
	public final void onResultSkipped(int requestCode, Message message, boolean val) {}
	
	/**
	 * Requests portrait, but only when another orientation is currently requested.
	 */
	public final void startIdleTimer() {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	
	/**
	 * Stops playback when the player reports that the stream has finished.
	 */
	final class LiveVedioCompletionListener implements OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			//手动停止
			videoView.stopPlayback();
		}
	}
	
	/**
	 * Runs once the player is ready. It swaps the cover and play button for the visible, focused
	 * video, turns the screen landscape and scales to full screen. Only then does it route touches
	 * on the video to the gesture detector, so double-taps on it do nothing before preparation.
	 */
	final class LiveVedioPreparedListener implements OnPreparedListener {
		@Override
		public void onPrepared(MediaPlayer mp) {
			coverImage.setVisibility(View.GONE);
			playButton.setVisibility(View.GONE);
			loadingBar.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.VISIBLE);
			videoView.requestFocus();
			videoView.setFocusable(true);		
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			videoView.invalidate();
			applyLayoutMode(0);
			videoView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return gestureDetector.onTouchEvent(event);
				}
			});
		}
	}
	
	final class LiveVedioGestureListener extends SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (fullscreen) {
				applyLayoutMode(1);
			} else {
				applyLayoutMode(0);
			}
			fullscreen = !fullscreen;
			return true;
		}
	}
	
	final class LiveVedioResetCallback implements VideoView.OnResetListener {
		@Override
		public void setReset() {
		}
	}
	
	final class LiveVedioErrorListener implements OnErrorListener {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// Every error is reported back as not handled.
			return false;
		}
	}
	
	class VideoUrlFetcher extends Thread{
		protected Context context;
		public VideoUrlFetcher(Context context) {
			this.context = context;
		}
		@Override
		public void run() {
			try {
				String pattern = "(rtsp:[^\"]*).";
				Pattern tpattern = Pattern.compile(pattern);
				Matcher matcher = tpattern.matcher(url);
				if (matcher.find()) {
					liveUrl = matcher.group(1);
					liveUrl = liveUrl.indexOf("&") >= 0 ? liveUrl.substring(0, liveUrl.indexOf("&")) : liveUrl;
					FileLogger.logDebug("LiveVedioActivity", "liveUrl url-->" + liveUrl);
				}
				
				// Sent whether or not a match was found. A null url throws inside matcher, is
				// printed, and no message is sent.
				handler.sendEmptyMessage(0x1019);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.live_play:
			// Playback needs the fetched address; before the fetcher finishes, or when it found
			// none, only a toast is shown.
			if (liveUrl != null && liveUrl.startsWith("rtsp")) {
				coverImage.setVisibility(View.GONE);
				playButton.setVisibility(View.GONE);
				loadingBar.setVisibility(View.VISIBLE);
				
				loadingStarted = true;
				// Only hands the address to the view; the prepared listener registered in onCreate
				// makes the visual switch once the player is ready.
				videoView.setVideoURI(Uri.parse(liveUrl));
			} else {
				showLongToast("对不起，获取播放地址失败");
			}
			break;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The screen size is refreshed first because both layout modes read it; the bars are then
		// hidden or shown to match the fullscreen flag.
		updateScreenSize();
		if (fullscreen) {
			layout.titleBar.setVisibility(View.GONE);
			infoText.setVisibility(View.GONE);			
			applyLayoutMode(0);
		} else {
			layout.titleBar.setVisibility(View.VISIBLE);
			infoText.setVisibility(View.VISIBLE);
			applyLayoutMode(1);
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livevideo_layout);
		context7 = this;
		final String title = getIntent().getStringExtra("content");
		url = getIntent().getStringExtra("url");
		FileLogger.logDebug("LiveVedioActivity", "url-->" + url);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte)2,-1,null);
		setTitle(R.string.livevideo);
		updateScreenSize();
		Log.d("LiveVedioActivity", "screenWidth: " + screenWidth + " screenHeight: " + screenHeight);
		videoView = (VideoView) findViewById(R.id.viewvideo_live);
		videoView.setOnErrorListener(new LiveVedioErrorListener());
		videoView.setOnResetListener(new LiveVedioResetCallback());
		videoView.setOnPreparedListener(new LiveVedioPreparedListener());
		videoView.setOnCompletionListener(new LiveVedioCompletionListener());
		// Must exist before the prepared listener installs the touch listener that forwards to it,
		// and before onTouchEvent uses it.
		gestureDetector = new GestureDetector(new LiveVedioGestureListener());
		coverImage = (ImageView) findViewById(R.id.live_cover);
		playButton = (ImageView) findViewById(R.id.live_play);
		playButton.setOnClickListener(this);
		infoText = (TextView) findViewById(R.id.liveplayinfo);
		infoText.setText(title);
		loadingBar = (ProgressBar) findViewById(R.id.livevideo_pb);		
		audioManager = (AudioManager) this.getSystemService(context7.AUDIO_SERVICE);		
		initLogoWait(true);
		// Runs the address lookup on its own thread with this activity as context, so onCreate
		// returns without waiting.
		new com.sylevo.caibo.activity.VideoUrlFetcher(this).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the stream only if it is still playing.
		if(videoView.isPlaying()){
			 videoView.stopPlayback();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Needs resumeOnStart and a stopped view. It forces portrait, restarts the already set
		// stream without a new URI and resets fullscreen to false.
		if (!videoView.isPlaying() && resumeOnStart) {
			startIdleTimer();
			if (liveUrl != null && liveUrl.startsWith("rtsp")) {
				loadingBar.setVisibility(View.VISIBLE);
				loadingStarted = true;
				videoView.start();
				fullscreen = false;
			} else {
				showLongToast("对不起，获取播放地址失败");
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside the video view also go to the gesture detector; events it does not
		// consume fall back to the default handling.
		boolean bRet = gestureDetector.onTouchEvent(event);
		if (!bRet) {
			event.getAction();
			bRet = super.onTouchEvent(event);
		}
		return bRet;
	}
}
