/*
 * Reformats the text in a FormattedText. The public methods choose the allowed characters, maximum
 * length and group sizes, and format does the filtering, spacing and cursor mapping in one pass
 * over the text.
 */
package com.zenbevio.secure.util;

/**
 * 输入框分组格式化：去掉非法字符和原有空格，按位分组加空格，光标保持在原来那个字符之后。
 */
public final class TextFormatter {

	/** 银行卡号：只留数字，最多19位，每4位一组，如 "6222 0212 3456 7890" */
	public static void formatCardNumber(FormattedText ft) {
		format(ft, "0123456789", 19, new int[] { 4, 4, 4, 4 });
	}

	/** 手机号：只留数字，最多11位，按 3-4-4 分组，如 "138 1234 5678" */
	public static void formatPhone(FormattedText ft) {
		format(ft, "0123456789", 11, new int[] { 3, 4 });
	}

	/** 身份证号：数字、x（X 转小写）和掩码 *，最多18位，按 6-8-4 分组 */
	public static void formatIdCard(FormattedText ft) {
		format(ft, "0123456789xX*", 18, new int[] { 6, 8 });
	}

	/**
	 * groups 之后的字符按 groups 最后一个长度继续分组。
	 */
	private static void format(FormattedText ft, String allowed, int max, int[] groups) {
		String text = ft.text == null ? "" : ft.text;
		int cursor = Math.max(0, Math.min(ft.cursor, text.length()));
		StringBuilder raw = new StringBuilder();
		int before = 0;
		// Characters past max are dropped; before counts the kept characters that stood left of
		// the cursor, so removed spaces and rejected characters do not shift it.
		for (int i = 0; i < text.length() && raw.length() < max; i++) {
			char c = text.charAt(i);
			if (allowed.indexOf(c) < 0) {
				continue;
			}
			raw.append(c == 'X' ? 'x' : c);
			if (i < cursor) {
				before = raw.length();
			}
		}
		StringBuilder out = new StringBuilder();
		int newCursor = 0;
		int group = 0;
		int groupEnd = groups[0];
		for (int k = 0; k < raw.length(); k++) {
			if (k == groupEnd) {
				out.append(' ');
				group++;
				// Past the end of groups the last size repeats: {3, 4} yields 3-4-4, and {4, 4, 4,
				// 4} yields 4-4-4-4-3 for 19 digits.
				groupEnd += groups[Math.min(group, groups.length - 1)];
			}
			out.append(raw.charAt(k));
			// Example: "6222021" with cursor 5 becomes "6222 021" with cursor 6, just after the
			// '0'; a before of 0 leaves the cursor at 0.
			if (k + 1 == before) {
				newCursor = out.length();
			}
		}
		ft.text = out.toString();
		ft.cursor = newCursor;
	}
}
