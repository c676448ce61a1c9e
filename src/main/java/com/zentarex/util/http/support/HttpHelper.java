/*
 * Thin entry points: openRequest returns an unsent request from HttpRequestFactory, and
 * isNetworkConnected reports whether the active network is connected.
 */
package com.zentarex.util.http.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zentarex.util.http.HttpResponse;
import com.zentarex.util.http.core.HttpRequestFactory;

public final class HttpHelper {
	/** The exchange is made on its first status read, so headers may still be set. */
	public static HttpResponse openRequest(String url, String method) {
		return HttpRequestFactory.createRequest(url, method);
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and no active network both count as not connected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
