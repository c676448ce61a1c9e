/*
 * Shows one image fetched from a URL, either as a GIF in a GifView or as a still bitmap in a
 * zoomable view with zoom buttons. createIntent packs the URL and a save flag, and onCreate reads
 * them back. onCreate then picks the view by the URL suffix, wires the shared zoom state and
 * listeners, and passes the URL to imageLoader together with load and progress listeners. For
 * still images, each touch-down shows the zoom controls and schedules hideTask on timer4. The
 * title's right button copies the loaded file into a save folder.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ZoomControls;

import com.ant.liao.GifView;
import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.sylevo.caibo.activity.zoom.ImageZoomView;
import com.sylevo.caibo.activity.zoom.ZoomController;
import com.sylevo.caibo.activity.zoom.ZoomMode;
import com.sylevo.caibo.activity.zoom.ZoomState;
import com.sylevo.caibo.activity.zoom.ZoomTouchListener;
import com.sylevo.caibo.model.ImageUtils;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.LoadImgProgressBar;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 预览图片
 * 
 */
public class PreviewActivity extends BaseActivity implements View.OnClickListener {
	/** 图片URL */
	private String imageUrl;
	/** 图片缩放显示控件 */
	private ImageZoomView imageZoomView;
	/** 缩放控件 */
	ZoomControls zoomControls;
	/** 缩放操作Model */
	private ZoomController zoomModel;
	/** 缩放状态 */
	ZoomState zoomState;
	/** 放大按钮Listener */
	private View.OnClickListener zoomInListener = new PreviewZoomInListener(this);
	/** 缩小按钮Listener */
	private View.OnClickListener zoomOutListener = new PreviewZoomOutListener(this);
	/** 缩放触屏Listener */
	private ZoomTouchListener zoomTouchListener;
	/** gif 图片加载控件 */
	GifView gifView;
	/** 是否为gif图片 */
	boolean isGif = false;
	/** 进度条 */
	LoadImgProgressBar progressBar;

	/**
	 * 根据imageUrl初始化Intent
	 * 
	 * @param context
	 *            上下文
	 * @param imageUrl
	 *            图片URL
	 * @return Intent
	 */
	public static Intent createIntent(Context context, String imageUrl, boolean isSave) {
		// Both extras use keys that onCreate reads back: "imageurl" for the image address, and the
		// needsave key, which decides whether the title's save button is visible.
		Intent intent = new Intent(context, PreviewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("imageurl", imageUrl);
		bundle.putBoolean("com.sylevo.caibo.activity.PreviewActivity.needsave", isSave);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public final void onResult(int requestId, Message msg) {
	}

	@Override
	public final void onResultSkipped(int requestId, Message msg, boolean fromCache) {
	}

	@Override
	public final void onResponse(int requestId, Message msg) {
	}

	/**
	 * Delay in milliseconds before hideTask runs after the controls are shown; 5000 is five
	 * seconds.
	 */
	private final long hideDelay = 5000;
	/** 时钟 */
	private Timer timer4 = new Timer();

	/** 隐藏重启计时器 */
	private TimerTask hideTask = null;

	private final int hideDelayUnused = 100;

	/**
	 * 设置控件是否显示
	 * 
	 * @param shown
	 *            是否显示
	 */
	public final void setControlsVisible(final boolean shown) {
		// Each branch acts only on a real change of visibility, so repeated touches while the
		// controls are already visible neither replay the fade-in nor restart the timer.
		if (shown) {
			if (zoomControls.getVisibility() != View.VISIBLE) {
				AlphaAnimation aa = new AlphaAnimation(0.1f, 1f);
				aa.setDuration(500);
				zoomControls.setAnimation(aa);
				zoomControls.setVisibility(View.VISIBLE);
				// Any pending task is cancelled before a new one is scheduled, so at most one task
				// from this method is pending on timer4. A fresh instance is needed because a
				// cancelled TimerTask cannot be scheduled again.
				if (hideTask != null) {
					hideTask.cancel();
				}
				hideTask = null;
				hideTask = new PreviewRefreshTask(this);
				timer4.schedule(hideTask, hideDelay);
			}
		} else {
			if (zoomControls.getVisibility() != View.GONE) {
				// Fades from full to 10% opacity over 500 ms, mirroring the fade-in above.
				AlphaAnimation aa = new AlphaAnimation(1f, 0.1f);
				aa.setDuration(500);
				zoomControls.setAnimation(aa);
				zoomControls.setVisibility(View.GONE);
			}
		}
	}

	// Handler
	Handler handler = new PreviewHandler(this);

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatchTouchEvent;

		// GIF previews have no zoom controls, so their touches pass straight through. For still
		// images, an ACTION_DOWN first shows the controls, and the event is then dispatched as
		// usual.
		if (isGif) {
			dispatchTouchEvent = super.dispatchTouchEvent(ev);;
		} else {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				setControlsVisible(true);
			}

			dispatchTouchEvent = super.dispatchTouchEvent(ev);
		}

		return dispatchTouchEvent;
	}

	@Override
	public void onClick(View v) {
		// Only the title's right (save) button is handled; any other view reaching this listener
		// is ignored.
		if (v.equals(layout.rightButton)) {
			try {
				File saveImgDir;
				// Uses the sylevo/caibo/save folder on external storage when it is mounted,
				// creating it if absent. Otherwise it falls back to the app's private cache
				// directory.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File sdDir = Environment.getExternalStorageDirectory();// 获取根目录
					File appDir = new File(sdDir, "/sylevo/caibo");
					saveImgDir = new File(appDir, "/save");
					if (!saveImgDir.exists()) {
						saveImgDir.mkdirs();
					}
				} else {
					saveImgDir = this.getCacheDir();
				}

				// The source path is obtained through imageLoader for imageUrl, and the file is
				// copied rather than moved.
				String oldFileName = imageLoader.c().a(imageUrl).getAbsolutePath();
				// The name is the URL's hashCode plus the text after its last dot. For example,
				// ".../b.jpg" with hash 12345 gives "12345.jpg", and a negative hash gives a name
				// such as "-12345.jpg".
				String newFileName = saveImgDir.getPath() + "/" + imageUrl.hashCode() + "." + imageUrl.substring(imageUrl.lastIndexOf(".") + 1);
				if (isGif) {
					ImageUtils.copyFile(oldFileName, newFileName);
				} else {
					ImageUtils.copyFile(oldFileName, newFileName);
				}
				showLongToast(getString(R.string.image_saved_toast_text) + newFileName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_image_layout);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 0, R.string.save, this);
		imageZoomView = (ImageZoomView) findViewById(R.id.imagezoomview_img);
		zoomControls = (ZoomControls) findViewById(R.id.imageview_control);
		gifView = (GifView) findViewById(R.id.imageview_gif);
		progressBar = (LoadImgProgressBar) findViewById(R.id.loadingphoto);
		progressBar.setPadding(0, 0, 15, 0);
		Intent intent = getIntent();
		if (intent != null) {
			imageUrl = intent.getExtras().getString("imageurl");
		}
		// Save button visibility follows the needsave extra set by createIntent.
		setRightVisible(getIntent().getExtras().getBoolean("com.sylevo.caibo.activity.PreviewActivity.needsave"));
		// GIF detection relies on the URL text alone: any URL whose trimmed, lower-cased form ends
		// in "gif" takes the GifView path. For example, " X.GIF " becomes "x.gif".
		if (imageUrl.toLowerCase().trim().endsWith("gif")) {
			isGif = true;
			imageZoomView.setVisibility(View.GONE);
			zoomControls.setVisibility(View.GONE);
			gifView.setVisibility(View.VISIBLE);
			disableRightButton();
		} else {
			isGif = false;
			gifView.setVisibility(View.GONE);
			zoomControls.setVisibility(View.VISIBLE);
			imageZoomView.setVisibility(View.VISIBLE);

			// 初始化缩放状态
			zoomModel = new ZoomController();
			// The controller's ZoomState is handed to imageZoomView, so changes the controller
			// makes reach the view as its observer.
			zoomState = zoomModel.getZoomState();
			imageZoomView.setZoomState(zoomState);

			// 设置触屏Listener
			zoomTouchListener = new ZoomTouchListener(this, this);
			zoomTouchListener.setMode(ZoomMode.MODE_NONE);
			zoomTouchListener.setController(zoomModel);

			zoomModel.setScaleSource(imageZoomView.getScaleSource());
			// Controls are hidden again right after being made visible above; they appear on the
			// first touch-down through setControlsVisible(true).
			zoomControls.setVisibility(View.GONE);
			imageZoomView.setImageBitmap(null);
			zoomControls.setOnZoomInClickListener(zoomInListener);
			zoomControls.setOnZoomOutClickListener(zoomOutListener);
			// Starts centred (pan 0.5, 0.5) at scale 1, and notifyObservers pushes this initial
			// state to the view. Zoom-out starts disabled at this scale.
			zoomState.setPanX(0.5f);
			zoomState.setPanY(0.5f);
			zoomState.setScale(1f);
			zoomState.notifyObservers();
			zoomControls.setIsZoomOutEnabled(false);
			imageZoomView.setOnTouchListener(zoomTouchListener);
		}
		String uri = imageUrl;
		// 设置图片显示选项及监听器
		d_2 options = new e_2().a().b().c().a(Bitmap.Config.RGB_565).d();
		// imageZoomView is passed as the target even for GIFs, and both listeners are built with
		// this activity.
		imageLoader.a(uri, imageZoomView, options,
				new PreviewLoadListener(this), new PreviewProgressListener(this));
	}
}
