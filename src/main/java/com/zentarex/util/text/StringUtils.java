/*
 * Static helpers over strings and StringBuffers, with no state beyond precompiled patterns and a
 * label table. Most public methods are aliases forwarding to a few workers: formatNumber,
 * formatDigit, formatLetter, formatAmount, append, removeTrailing, truncate, mask and
 * toColoredHtml. The checks accept null and answer false, while truncate, mask, formatLabel and
 * formatAmount pass null through unchanged.
 */
package com.zentarex.util.text;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空、数字判断、号码和时间的格式化、拼接分隔符、截短、打码。
 */
public final class StringUtils {

	/**
	 * Used with matches(), so each pattern must cover the whole string; \d is ASCII 0-9 here, so
	 * "" and full-width digits fail isNumeric.
	 */
	private static final Pattern DIGITS = Pattern.compile("\\d+");
	/**
	 * Accepts "-3" and "12.50"; rejects "+3", ".5", "3." and "1e5".
	 */
	private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
	private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
	/**
	 * Either 15 digits, or 17 digits followed by a digit or X in either case; no checksum is
	 * tested.
	 */
	private static final Pattern ID_CARD = Pattern.compile("\\d{15}|\\d{17}[\\dXx]");

	/** 大小单双的代码 0..3 对应的文字 */
	private static final String[] BIG_SMALL_ODD_EVEN = { "大", "小", "单", "双" };

	// ---------------------------------------------------------------- 判断

	/** null 或长度为0 */
	public static boolean isEmpty(Object o) {
		// Uses toString, so any object whose text is empty, such as an empty StringBuilder, counts
		// as empty.
		return o == null || o.toString().length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/** 不为 null 且去掉空白后不为空 */
	public static boolean isNotBlank(String s) {
		// Whitespace-only input such as "  " counts as blank.
		return s != null && s.trim().length() > 0;
	}

	/** 两个字符串相同（都为 null 也算相同） */
	public static boolean isSame(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** 全部是数字字符 */
	public static boolean isNumeric(String s) {
		return s != null && DIGITS.matcher(s).matches();
	}

	public static boolean isNumericObject(Object o) {
		return o != null && isNumeric(o.toString());
	}

	/**
	 * An empty array gives true; a single null element gives false.
	 */
	public static boolean areNumeric(String[] values) {
		for (String s : values) {
			if (!isNumeric(s)) {
				return false;
			}
		}
		return true;
	}

	/** 整数或小数（可带负号） */
	public static boolean isNumber(String s) {
		return s != null && NUMBER.matcher(s).matches();
	}

	/** 11位，以1开头 */
	public static boolean isValidMobile(String s) {
		return s != null && MOBILE.matcher(s).matches();
	}

	/** 15位数字，或17位数字加一位数字或X */
	public static boolean isValidIdCard(String s) {
		return s != null && ID_CARD.matcher(s).matches();
	}

	// ---------------------------------------------------------------- 转换

	/** null 变为 "" */
	public static String safeString(String s) {
		return s == null ? "" : s;
	}

	/** null 变为 ""，其余去掉首尾空白 */
	public static String normalize(String s) {
		return s == null ? "" : s.trim();
	}

	public static String intToString(int i) {
		return String.valueOf(i);
	}

	// ---------------------------------------------------------------- 号码

	/** 两位号码：1 变为 "01"，12 不变 */
	public static String formatNumber(int i) {
		// Only 0 to 9 get the leading zero: 0 gives "00", 100 gives "100", -5 gives "-5".
		return i < 10 && i >= 0 ? "0" + i : String.valueOf(i);
	}

	public static String toNumberText(int i) {
		return formatNumber(i);
	}

	public static String padNumber(int i) {
		return formatNumber(i);
	}

	public static String format(int i) {
		return formatNumber(i);
	}

	public static String formatBall(int i) {
		return formatNumber(i);
	}

	/** 一位数字号码：3 变为 "3" */
	public static String formatDigit(int i) {
		return String.valueOf(i);
	}

	public static String toDigitText(int i) {
		return formatDigit(i);
	}

	public static String numberText(int i) {
		return formatDigit(i);
	}

	public static String numberLabel(int i) {
		return formatDigit(i);
	}

	/** 大小单双：0 大，1 小，2 单，3 双 */
	public static String formatLetter(int i) {
		// Out-of-range codes, such as 4 or -1, give "".
		return i >= 0 && i < BIG_SMALL_ODD_EVEN.length ? BIG_SMALL_ODD_EVEN[i] : "";
	}

	public static String attributeLabel(int i) {
		return formatLetter(i);
	}

	/** 一位开奖号码的大小和单双：5-9 为大，奇数为单。如 7 为 "大单" */
	public static String daxiaoDanshuang(int digit) {
		// Trace for 4: 4 < 5 gives "小" and 4 % 2 == 0 gives "双", so the result is "小双".
		return (digit >= 5 ? "大" : "小") + (digit % 2 == 1 ? "单" : "双");
	}

	// ---------------------------------------------------------------- 时间

	/** 两位时间：5 变为 "05" */
	public static String twoDigits(int i) {
		return formatNumber(i);
	}

	public static String formatTwoDigits(int i) {
		return formatNumber(i);
	}

	public static String pad(int i) {
		return formatNumber(i);
	}

	public static String padTwoDigits(int i) {
		return formatNumber(i);
	}

	// ---------------------------------------------------------------- 金额

	/** 保留两位小数："12.5" 变为 "12.50"；不是数字时原样返回 */
	public static String formatAmount(String money) {
		if (!isNumber(money)) {
			return money;
		}
		// HALF_UP on the decimal text: "12.345" becomes "12.35" and "-1" becomes "-1.00";
		// BigDecimal avoids binary rounding errors.
		return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	public static String formatMoney(String money) {
		return formatAmount(money);
	}

	// ---------------------------------------------------------------- 拼接

	/** 非空的 text 后接分隔符加到 sb */
	public static void append(StringBuffer sb, String text, String separator) {
		// Uses the isEmpty test: null or "" adds nothing, not even the separator, but "  " is
		// added.
		if (!isEmpty(text)) {
			sb.append(text).append(separator);
		}
	}

	public static void appendText(StringBuffer sb, String text, String separator) {
		append(sb, text, separator);
	}

	public static void splitFieldsTo(StringBuffer sb, String text, String separator) {
		append(sb, text, separator);
	}

	/** sb 以 suffix 结尾时去掉它 */
	public static void removeTrailing(StringBuffer sb, String suffix) {
		int len = sb.length();
		// Removes one occurrence only: "a,b,," with "," gives "a,b,".
		if (len >= suffix.length() && sb.substring(len - suffix.length()).equals(suffix)) {
			sb.delete(len - suffix.length(), len);
		}
	}

	/**
	 * Like the three overloads below, this two-argument form only removes a trailing suffix; it
	 * adds nothing.
	 */
	public static void append(StringBuffer sb, String suffix) {
		removeTrailing(sb, suffix);
	}

	public static void appendSeparator(StringBuffer sb, String suffix) {
		removeTrailing(sb, suffix);
	}

	public static void trimEnd(StringBuffer sb, String suffix) {
		removeTrailing(sb, suffix);
	}

	public static void trimTrailing(StringBuffer sb, String suffix) {
		removeTrailing(sb, suffix);
	}

	// ---------------------------------------------------------------- 截短、打码

	/** 长于 maxLength 时截到 maxLength 个字符，withDots 为真时再加 "..." */
	public static String truncate(String s, boolean withDots, int maxLength) {
		// maxLength counts chars: "abcdef" with dots and 4 gives "abcd...", so the result can be
		// three longer than maxLength.
		if (s == null || s.length() <= maxLength) {
			return s;
		}
		return s.substring(0, maxLength) + (withDots ? "..." : "");
	}

	public static String ellipsize(String s, boolean withDots, int maxLength) {
		return truncate(s, withDots, maxLength);
	}

	public static String shorten(String s, boolean withDots, int maxLength) {
		return truncate(s, withDots, maxLength);
	}

	/** 保留前 keepStart 个和后 keepEnd 个字符，中间换成 "*"；太短时原样返回 */
	public static String mask(String s, int keepStart, int keepEnd) {
		// Trace "13812345678" keeping 3 and 4: "138", then four stars for positions 3 to 6, then
		// "5678". When the length equals keepStart plus keepEnd, no star is added.
		if (s == null || s.length() < keepStart + keepEnd) {
			return s;
		}
		StringBuffer sb = new StringBuffer(s.substring(0, keepStart));
		for (int i = keepStart; i < s.length() - keepEnd; i++) {
			sb.append('*');
		}
		sb.append(s.substring(s.length() - keepEnd));
		return sb.toString();
	}

	public static String maskText(String s, int keepStart, int keepEnd) {
		return mask(s, keepStart, keepEnd);
	}

	public static String replaceStar(String s, int keepStart, int keepEnd) {
		return mask(s, keepStart, keepEnd);
	}

	/** 按列数限制选项文字：4列及以上每行最多4字，其余每行最多6字，超出的换行 */
	public static String formatLabel(String label, int columnCount) {
		// Trace "一二三四五六七" with 4 columns: perLine is 4, so the result is "一二三四\n五六七". With 3
		// columns, the seven characters exceed 6 and break after the sixth.
		int perLine = columnCount >= 4 ? 4 : 6;
		if (label == null || label.length() <= perLine) {
			return label;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < label.length(); i += perLine) {
			if (i > 0) {
				sb.append('\n');
			}
			sb.append(label.substring(i, Math.min(label.length(), i + perLine)));
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- HTML

	/** 标题中"码"之后的说明（如 "胆码①" 的 "①"）以红色显示 */
	public static String toColoredHtml(String title) {
		// Only the first 码 counts: "胆码①" becomes "胆码<font color='red'>①</font>", while a title
		// lacking 码 or ending in it is returned unchanged.
		int i = title.indexOf('码');
		if (i < 0 || i == title.length() - 1) {
			return title;
		}
		return title.substring(0, i + 1) + "<font color='red'>" + title.substring(i + 1) + "</font>";
	}

	public static String toHtmlText(String title) {
		return toColoredHtml(title);
	}
}
