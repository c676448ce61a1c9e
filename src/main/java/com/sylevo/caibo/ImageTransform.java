/*
 * Picasso transformation that fits the splash bitmap to screen width, keeping its aspect ratio.
 */
package com.sylevo.caibo;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * 启动图缩放到屏幕宽度，高度按原图比例。
 */
final class ImageTransform implements Transformation {

	final CaiboActivity activity;

	ImageTransform(CaiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Bitmap transform(Bitmap source) {
		int newWidth = activity.displayMetrics.widthPixels;
		// Integer math: a 1080x1920 image on a 720-pixel screen gives 1920*720/1080 = 1280.
		int newHeight = source.getHeight() * newWidth / source.getWidth();
		Bitmap scaled = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
		// createScaledBitmap can return the same bitmap when sizes match, so only a replaced
		// source is recycled.
		if (scaled != source) {
			source.recycle();
		}
		return scaled;
	}

	@Override
	public final String key() {
		return "loading_" + activity.displayMetrics.widthPixels;
	}
}
