/*
 * Chooses the request kind from the method string: exactly "POST" gives an empty-bodied POST, and
 * anything else, "post" or null included, gives a GET.
 */
package com.zentarex.util.http.core;

import com.zentarex.util.http.HttpRequest;

public final class HttpRequestFactory {
	/** A request not yet sent; method is "GET" or "POST". */
	public static HttpRequest createRequest(String url, String method) {
		return "POST".equals(method) ? new HttpRequest(url, new byte[0]) : new HttpRequest(url);
	}
}
