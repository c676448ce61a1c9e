/*
 * Captures either the whole window or a single view into a bitmap and writes it as a JPEG into the
 * directory given by AppStorage. The file is named with a timestamp, and its absolute path is
 * returned. When external storage is mounted, the file is also inserted into the MediaStore images
 * table so galleries can list it. Both public methods use saveBitmap, which prints and swallows
 * write errors, so a returned path does not prove the file was written.
 */
package com.zentarex.util;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;
import android.view.View;

import com.zentarex.util.text.AppStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ScreenshotUtils {
	public static String takeScreenshot(Activity activity) {
		File photoFile = AppStorage.getStorageDir(activity);

		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd-HH-mm-ss");
		String dateTime = formatter.format(new Date());

		// The timestamp has one-second resolution, so two captures within the same second get the
		// same name and the later write replaces the earlier file.
		String fileName = "cp365shot" + dateTime + ".jpg";

		File shotFile = new File(photoFile, fileName);

		Bitmap screenShot;
		View dv = activity.getWindow().getDecorView();
		// The drawing cache must be enabled and built before getDrawingCache returns the decor
		// view's rendered bitmap. It is destroyed once the cropped copy exists.
		dv.setDrawingCacheEnabled(true);
		dv.buildDrawingCache();
		Bitmap temp = dv.getDrawingCache();

		Rect rect = new Rect();

		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// The top of the visible display frame is the space taken by the status bar. For a
		// 1920-pixel-tall cache and a top of 72, the copy starts at row 72 and is 1848 pixels
		// tall.
		int statusBarHeight = rect.top;
		Log.i("TAG", String.valueOf(statusBarHeight));
		int width = temp.getWidth();
		// Crop off the status bar
		screenShot = Bitmap.createBitmap(temp, 0, statusBarHeight, width,
				temp.getHeight() - statusBarHeight);
		dv.destroyDrawingCache();

		saveBitmap(screenShot, shotFile.getAbsolutePath());

		// Register the image with the media store
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Uri target = Media.EXTERNAL_CONTENT_URI;
			ContentValues values = new ContentValues(4);
			values.put(Media.TITLE, fileName);
			values.put(Media.DISPLAY_NAME, fileName);
			values.put(Media.MIME_TYPE, "image/jpeg");
			values.put(MediaColumns.DATA, shotFile.getAbsolutePath());
			activity.getContentResolver().insert(target, values);
		}

		if (screenShot != null && !screenShot.isRecycled()) {
			screenShot.recycle();
		}

		return shotFile.getAbsolutePath();

	}

	public static String captureView(Activity activity, View v, int h) {
		File photoFile = AppStorage.getStorageDir(activity);

		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd-HH-mm-ss");
		String dateTime = formatter.format(new Date());
		String fileName = "cp365shot" + dateTime + ".jpg";
		File shotFile = new File(photoFile, fileName);

		// The bitmap is the view's width by the caller's h, so content below h is cut off, and a
		// view shorter than h leaves the remaining rows transparent.
		Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), h,
				Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		v.draw(canvas);

		saveBitmap(bitmap, shotFile.getAbsolutePath());

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Uri target = Media.EXTERNAL_CONTENT_URI;
			ContentValues values = new ContentValues(4);
			values.put(Media.TITLE, fileName);
			values.put(Media.DISPLAY_NAME, fileName);
			values.put(Media.MIME_TYPE, "image/jpeg");
			values.put(MediaColumns.DATA, shotFile.getAbsolutePath());
			activity.getContentResolver().insert(target, values);
		}



		return shotFile.getAbsolutePath();

	}

	private static void saveBitmap(Bitmap bitmap, String name) {
		FileOutputStream outStream;
		try {
			outStream = new FileOutputStream(name);
			// Compresses at JPEG quality 90 directly into the file at the given absolute path.
			bitmap.compress(CompressFormat.JPEG, 90, outStream);
			outStream.flush();
			outStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
