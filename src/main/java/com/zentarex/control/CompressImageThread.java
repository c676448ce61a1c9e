/*
 * Runs on its own thread, so decoding and writing stay off the thread that starts it. Only mode 1
 * does any work; other modes return without touching either path.
 */
package com.zentarex.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylevo.caibo.model.ImageUtils;

// Downsamples the source image and saves it as JPEG to the target path.
final class CompressImageThread extends Thread {
	final MyEditImageView view;
	final int mode;
	final String sourcePath;
	final String targetPath;

	CompressImageThread(MyEditImageView view, int mode, String sourcePath, String targetPath) {
		this.view = view;
		this.mode = mode;
		this.sourcePath = sourcePath;
		this.targetPath = targetPath;
	}

	@Override
	public final void run() {
		super.run();
		if (this.mode == 1) {
			BitmapFactory.Options options;
			(options = new BitmapFactory.Options()).inSampleSize = 5;
			Bitmap bitmap = BitmapFactory.decodeFile(this.sourcePath, options);
			ImageUtils.saveBitmap(bitmap, this.targetPath, Bitmap.CompressFormat.JPEG);
		}

	}
}
