package com.c.a.b;

import android.content.Context;

/**
 * Stand-in for the image loader library's configuration (called under short names): a(context)
 * makes the default one for the application.
 */
public final class g_2 {

	final Context context;

	private g_2(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static g_2 a(Context context) {
		return new g_2(context);
	}
}
