/*
 * Reads width and height in pixels from the activity resources' DisplayMetrics and returns them as
 * a two-element array.
 */
package com.zentarex.util.text;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size of an activity's display in pixels.
 */
public final class ScreenUtil {

	/** Returns {width, height} in pixels. */
	public static int[] getScreenSize(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
