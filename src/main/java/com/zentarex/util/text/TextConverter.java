/*
 * Adds convert, another name for decodeHtml inherited from TextUtils.
 */
package com.zentarex.util.text;

/** Turns the HTML entities of a post or letter into plain characters, as {@link TextUtils#decodeHtml}. */
public final class TextConverter extends TextUtils {

	public static String convert(String text) {
		return decodeHtml(text);
	}
}
