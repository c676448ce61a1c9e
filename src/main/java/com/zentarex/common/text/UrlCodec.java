/*
 * Decodes percent-encoded URL parameters as UTF-8; if the charset were refused, the input comes
 * back unchanged.
 */
package com.zentarex.common.text;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL 参数解码（UTF-8）
 */
public final class UrlCodec {

	private UrlCodec() {
	}

	public static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
}
