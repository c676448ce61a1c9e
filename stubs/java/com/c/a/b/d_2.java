package com.c.a.b;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loader library's display options (the app calls it under this short
 * name). Only the bitmap config is used by the stand-in loader.
 */
public final class d_2 {

	final Bitmap.Config config;

	d_2(Bitmap.Config config) {
		this.config = config;
	}
}
