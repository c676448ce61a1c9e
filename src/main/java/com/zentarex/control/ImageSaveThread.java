/*
 * Decodes the image at a url string and saves it as a JPEG to a given path on its own thread, so
 * the caller is not blocked. MyEditImageView starts one per loaded image and provides the context
 * used for size conversion; nothing reports back when the save ends.
 */
package com.zentarex.control;

import android.graphics.Bitmap;

import com.sylevo.caibo.model.ImageUtils;

final class ImageSaveThread extends Thread {
	final MyEditImageView owner;
	final String url;
	final String savePath;

	ImageSaveThread(MyEditImageView owner, String url, String savePath) {
		super();
		this.owner = owner;
		this.url = url;
		this.savePath = savePath;
	}

	@Override
	public final void run() {
		super.run();
		// Samples toward a 400 by 400 dp target, larger than the 150 dp preview that
		// MyEditImageView decodes for display.
		Bitmap bitmap = ImageUtils.decodeSampledBitmap(this.url,
				ImageUtils.dpToPx(owner.context, 400),
				ImageUtils.dpToPx(owner.context, 400));

		ImageUtils.saveBitmap(bitmap, this.savePath, Bitmap.CompressFormat.JPEG);
	}
}
