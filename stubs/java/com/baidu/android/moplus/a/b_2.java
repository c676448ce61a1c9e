package com.baidu.android.moplus.a;

import android.content.Context;

/**
 * Stand-in for the push SDK's entry (short name as the app calls it): e(context) would (re)start the
 * push service when the home screen resumes. No push service exists here, so it does nothing.
 */
public final class b_2 {

	public static void e(Context context) {
	}
}
