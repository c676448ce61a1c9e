/*
 * Scales a downloaded bitmap to the exact width and height that the target ImageView has right
 * now, then rounds its corners with radius 15. It serves as a Picasso transformation. Each
 * intermediate bitmap that differs from its input is recycled, so only the returned one stays
 * alive.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;
import com.zentarex.util.text.AppStorage;

final class BlurScaleTransformation implements Transformation
{
	final ServerFAQAdapter adapter;
	final ImageView imageView;

	BlurScaleTransformation(ServerFAQAdapter a, ImageView iv)
	{
		adapter = a;
		imageView = iv;
	}

	/* (non-Javadoc)
	 * @see com.squareup.picasso.Transformation#transform(android.graphics.Bitmap)
	 */
	@Override
	public final Bitmap transform(Bitmap bitmap)
	{
		// 缩放到控件尺寸
		final float scalex = 1.0f * imageView.getWidth() / bitmap.getWidth();
		final float scaley = 1.0f * imageView.getHeight() / bitmap.getHeight();
		final Matrix mat = new Matrix();
		mat.postScale(scalex, scaley);
		
		// Aspect ratio is not kept: a 200x100 bitmap going into a 100x100 view gets scales 0.5 and
		// 1.0.
		final Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
		// Recycling only when a new bitmap came back keeps the bitmap that is passed on from being
		// freed.
		if(resultBitmap != bitmap)
			bitmap.recycle();
		
		final Bitmap roundedBitmap = AppStorage.toRoundCorner(resultBitmap, 15.0f);
		if(roundedBitmap != resultBitmap)
			resultBitmap.recycle();
		return roundedBitmap;
	}
	/** Picasso caches by this key; the result depends on the target view's size. */
	@Override
	public final String key()
	{
		return "blurScale_" + imageView.getWidth() + "x" + imageView.getHeight();
	}
}
