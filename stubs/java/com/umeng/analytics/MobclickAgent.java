package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's agent under its long name: events and screen sessions are not
 * recorded or sent.
 */
public final class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
