/*
 * Builds markup strings with colorText and its many aliases, then renders the whole string with
 * Html.fromHtml, passing itself as the TagHandler. Html handles font, and handleTag turns each sz
 * tag pair into an AbsoluteSizeSpan. An opening tag leaves a zero-length SizeMark at the current
 * end, and the matching close replaces it with the size span. The class keeps no fields, so one
 * instance can format many strings.
 */
package com.zentarex.util.text;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * 带颜色和字号的文字。静态方法把一段文字包成标记（颜色用 font 标签，字号用 "sz" 加像素数的标签，
 * 如 &lt;sz14&gt;…&lt;/sz14&gt;；颜色为空时不加颜色），实例方法把拼好的标记转成可显示的 Spanned。
 */
public class TextFormatter implements Html.TagHandler {

	/** 颜色 color（如 "#ff0000"，可为空）、字号 size（像素，0 为不改）的 text */
	public static String colorText(String color, int size, String text) {
		String s = text;
		if (size > 0) {
			// The size tag goes inside the font tag: colorText("#ff0000", 14, "x") gives "<font
			// color='#ff0000'><sz14>x</sz14></font>".
			s = "<sz" + size + ">" + s + "</sz" + size + ">";
		}
		if (color != null && color.length() > 0) {
			s = "<font color='" + color + "'>" + s + "</font>";
		}
		return s;
	}

	/**
	 * This and the other static methods down to colorize are the same call under the callers'
	 * names.
	 */
	public static String format(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String formatColored(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String formatSized(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String styled(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String withSize(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String wrapFont(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String fontSized(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String buildRangeText(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String formatColor(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String fontText(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String colored(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String buildFontText(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String sizedText(String color, int size, String text) {
		return colorText(color, size, text);
	}

	public static String colorize(String color, int size, String text) {
		return colorText(color, size, text);
	}

	/** 把标记转成可显示的文字 */
	public final Spanned format(String markup) {
		// Null markup renders as empty text; tags Html does not know, sz among them, are handed to
		// handleTag.
		return Html.fromHtml(markup == null ? "" : markup, null, this);
	}

	public final Spanned render(String markup) {
		return format(markup);
	}

	public final Spanned toSpannable(String markup) {
		return format(markup);
	}

	public final Spanned parseHtml(String markup) {
		return format(markup);
	}

	public final Spanned toStyledText(String markup) {
		return format(markup);
	}

	public final Spanned toSpanned(String markup) {
		return format(markup);
	}

	public final Spanned formatText(String markup) {
		return format(markup);
	}

	public final Spanned formatHtml(String markup) {
		return format(markup);
	}

	public final Spanned htmlText(String markup) {
		return format(markup);
	}

	/** 处理字号标签：开始处做标记，结束时把这段设为该字号 */
	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		// Other unknown tags get no styling here; their enclosed text stays.
		if (!tag.startsWith("sz")) {
			return;
		}
		int size;
		try {
			// A tag such as "szx" is ignored; "sz14" gives 14, which AbsoluteSizeSpan reads as
			// pixels.
			size = Integer.parseInt(tag.substring(2));
		} catch (NumberFormatException e) {
			return;
		}
		int len = output.length();
		if (opening) {
			// SPAN_MARK_MARK keeps the zero-length span in place while text is appended after it,
			// so it marks the first character of the sized text.
			output.setSpan(new SizeMark(size), len, len, Spannable.SPAN_MARK_MARK);
		} else {
			SizeMark[] marks = output.getSpans(0, len, SizeMark.class);
			// Each closing tag consumes a single mark of the same size, found by walking backward,
			// and removes it even when the enclosed text is empty.
			for (int i = marks.length - 1; i >= 0; i--) {
				if (marks[i].size == size) {
					int start = output.getSpanStart(marks[i]);
					output.removeSpan(marks[i]);
					// Empty content, as in <sz14></sz14>, leaves no span.
					if (start < len) {
						output.setSpan(new AbsoluteSizeSpan(size), start, len,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					break;
				}
			}
		}
	}

	/**
	 * A private type, so getSpans finds only the marks this handler set.
	 */
	private static final class SizeMark {
		final int size;

		SizeMark(int size) {
			this.size = size;
		}
	}
}
