/*
 * Converts bitmaps to bytes for sharing. PNG is lossless, so the quality argument 100 has no
 * effect.
 */
package com.sylevo.wxshare;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的工具方法
 */
final class WxShareUtil {

	private WxShareUtil() {
	}

	/** The bitmap as PNG bytes (the thumbnail of a shared message). */
	static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
