package com.c.a.b;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loader library's display options builder (called under short names).
 * a(), b(), c() are the memory/disc caching switches; Picasso caches on its own, so they only
 * chain. a(Config) sets the bitmap config and d() builds.
 */
public final class e_2 {

	private Bitmap.Config config = Bitmap.Config.ARGB_8888;

	public e_2 a() {
		return this;
	}

	public e_2 b() {
		return this;
	}

	public e_2 c() {
		return this;
	}

	public e_2 a(Bitmap.Config config) {
		this.config = config;
		return this;
	}

	public d_2 d() {
		return new d_2(config);
	}
}
