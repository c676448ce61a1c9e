package com.launch.sdk.core;

import android.content.Context;

/**
 * Stand-in for an outside start-up / app-promotion SDK the home screen starts with an app key:
 * it does nothing here.
 */
public final class StartupAgent {

	public static void init(Context context, String appKey) {
	}
}
