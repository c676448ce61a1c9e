package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's agent (the app calls it under this short name): session start
 * and end per screen, custom events. Nothing is recorded or sent.
 */
public final class a_2 {

	/** Turns the SDK's update check / crash report setup on: does nothing here. */
	public static void a() {
	}

	/** A screen leaves the front (the app calls it from onPause). */
	public static void a(Context context) {
	}

	/** A custom event by id. */
	public static void a(Context context, String eventId) {
	}

	/** A screen comes to the front (the app calls it from onResume). */
	public static void b(Context context) {
	}

	/** Reports errors of the last run: does nothing here. */
	public static void c(Context context) {
	}
}
