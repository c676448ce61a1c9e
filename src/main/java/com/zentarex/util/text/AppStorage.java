/*
 * Picks the photo directory, creating it on first use, and wraps Picasso loads for URLs and for
 * drawable resources, with an optional placeholder, Transformation or Callback. It also offers a
 * rounded-corner bitmap helper. URL loads go through request, except the callback form, which
 * hands over to ImageLoader after the same URL and placeholder mapping. All directory getters
 * return the path from getStorageDir.
 */
package com.zentarex.util.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.image.ImageLoader;

import java.io.File;

/**
 * 图片的加载（交给 Picasso）和保存位置。证件照等图片都放在同一个目录：有SD卡时为
 * SD卡/acmesoft/caibo/photo，否则为应用的 files/photo；返回的路径不带结尾的 "/"。
 */
public final class AppStorage {

	private AppStorage() {
	}

	// ---------------------------------------------------------------- 目录

	public static File getStorageDir(Context context) {
		File dir;
		// External storage is used only while mounted; otherwise the path points into internal
		// files, so photos saved on the card are not found there.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = new File(Environment.getExternalStorageDirectory(), "acmesoft/caibo/photo");
		} else {
			dir = new File(context.getFilesDir(), "photo");
		}
		// The result of mkdirs is not checked; the directory is returned even if it could not be
		// created.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * Same as above, with the application instance as context.
	 */
	public static File getStorageDir() {
		return getStorageDir(CaiboApp.getInstance());
	}

	public static String getStoragePath(Context context) {
		return getStorageDir(context).getAbsolutePath();
	}

	public static String getDirectory(Context context) {
		return getStoragePath(context);
	}

	public static String getRootDir(Context context) {
		return getStoragePath(context);
	}

	/** 应用的缓存目录 */
	public static String getCacheDir(Context context) {
		return context.getCacheDir().getAbsolutePath();
	}

	// ---------------------------------------------------------------- 加载

	private static RequestCreator request(Context context, String url, int placeholderResId) {
		// A null or empty URL is passed to Picasso as null, since Picasso refuses an empty path
		// string; the view then shows only the placeholder.
		RequestCreator request = Picasso.with(context).load(url == null || url.length() == 0 ? null : url);
		// Only positive ids set a placeholder, so -1 and 0 both mean none.
		if (placeholderResId > 0) {
			request.placeholder(placeholderResId);
		}
		return request;
	}

	/** placeholderResId 为 -1 时不显示占位图 */
	public static void loadImage(Context context, String url, ImageView view, int placeholderResId) {
		request(context, url, placeholderResId).into(view);
	}

	/** extra 为 Transformation 时先变换再显示，为 Callback 时通知结果，可为 null */
	public static void loadImage(Context context, String url, ImageView view, int placeholderResId, Object extra) {
		// A null extra also takes this branch and loads with no callback.
		if (extra instanceof Callback || extra == null) {
			// ImageLoader skips only -1, so 0 or any other non-positive id becomes -1 here, and
			// the empty URL becomes null, matching request.
			ImageLoader.loadImage(context, url == null || url.length() == 0 ? null : url, view,
					placeholderResId > 0 ? placeholderResId : -1, (Callback) extra);
		} else {
			// Any other extra must be a Transformation; the cast throws ClassCastException for,
			// say, a String.
			request(context, url, placeholderResId).transform((Transformation) extra).into(view);
		}
	}

	public static void loadImage(Context context, String url, ImageView view, Object transformation, Callback callback) {
		// No placeholder here, and a transformation object that is not a Transformation is ignored
		// rather than cast.
		RequestCreator request = request(context, url, -1);
		if (transformation instanceof Transformation) {
			request.transform((Transformation) transformation);
		}
		request.into(view, callback);
	}

	public static void loadImage(Context context, int resId, ImageView view, Transformation transformation) {
		// Loads a drawable resource; a null transformation shows it unchanged.
		RequestCreator request = Picasso.with(context).load(resId);
		if (transformation != null) {
			request.transform(transformation);
		}
		request.into(view);
	}

	// ---------------------------------------------------------------- 图片处理

	/** 圆角图片，radius 为圆角半径（像素） */
	public static Bitmap toRoundCorner(Bitmap bitmap, float radius) {
		// ARGB_8888 keeps an alpha channel so the cut corners can be transparent; the source
		// bitmap is left unchanged.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		// Clear the new canvas to fully transparent.
		canvas.drawARGB(0, 0, 0, 0);
		// Draw the rounded rectangle as an opaque mask; radius 0 gives square corners and so a
		// plain copy.
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// SRC_IN keeps source pixels only where the mask was drawn, so the bitmap shows inside the
		// rounded rectangle and the corners stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
