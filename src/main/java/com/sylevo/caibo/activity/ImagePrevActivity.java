/*
 * Shows one image from a URL passed through newIntent and closes on any key press or touch.
 * onCreate reads the URL and shows either the image view or, for a URL ending in .gif, the play
 * button instead. It then has the loader fill imageView, with load and progress listeners that
 * each receive this activity.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.LoadImgProgressBar;

/**
 * 图片预览，按键或点击屏幕即关闭
 */
public class ImagePrevActivity extends Activity {

	static String		imageUrlKey	= "imageurl";

	f_2			imageLoader	= f_2.a();
	String				imageUrl;
	private Button		playGifButton;
	ImageView			imageView;
	LoadImgProgressBar	progressBar;

	public static Intent newIntent(Context packageContext, String imageUrl) {
		Intent intent = new Intent(packageContext, ImagePrevActivity.class);
		Bundle b = new Bundle();
		b.putString(imageUrlKey, imageUrl);
		intent.putExtras(b);
		return intent;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageprev);
		Intent intent = getIntent();
		Bundle extra = intent.getExtras();
		imageUrl = extra.getString(imageUrlKey);
		// finish() only requests closing, so onCreate keeps running with a null URL; that is why
		// isGif tests for null.
		if (imageUrl == null) {
			finish();
		}
		progressBar = (LoadImgProgressBar) findViewById(R.id.progressBar);
		imageView = (ImageView) findViewById(R.id.imageView);
		playGifButton = (Button) findViewById(R.id.btn_playgif);
		playGifButton.setOnClickListener(this.playClickListener);
		// endsWith is case-sensitive, so a URL ending in .GIF is shown as a still image.
		boolean isGif = imageUrl != null && imageUrl.endsWith(".gif");
		if (isGif) {
			imageView.setVisibility(View.GONE);
			playGifButton.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			playGifButton.setVisibility(View.GONE);
		}
		if (!imageLoader.b()) {
			imageLoader.a(g_2.a(this));
		}
		d_2 options = new e_2().a().b().c().a(Bitmap.Config.RGB_565).d();
		imageLoader.a(imageUrl, imageView, options, new ImagePrevLoadListener(this), new ImagePrevProgressListener(this));
	}

	/**
	 * Field initializers run at construction, before onCreate, so this listener is already set
	 * when onCreate registers it, even though it is declared below.
	 */
	private View.OnClickListener	playClickListener	= new ImagePrevClickListener(this);

	/**
	 * Every key, not only back, closes the preview and is consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		finish();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
