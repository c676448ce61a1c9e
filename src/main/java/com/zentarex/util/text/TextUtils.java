/*
 * Replaces six HTML entities with their characters; any other entity is left as it is.
 */
package com.zentarex.util.text;

/** Text helpers for the community answers. */
public class TextUtils {

	/** Turns the HTML character entities of a text into the characters they stand for. */
	public static String decodeHtml(String html) {
		if (html == null) {
			return null;
		}
		// &amp; goes last, so "&amp;lt;" ends as "&lt;" rather than "<".
		return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
	}
}
