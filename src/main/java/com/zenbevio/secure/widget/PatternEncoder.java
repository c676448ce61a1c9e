/*
 * Converts gestures to digit strings and back; each cell maps to one digit, so the two methods are
 * inverses of each other.
 */
package com.zenbevio.secure.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势与字符串互转：每个点按 行*3+列+1 记为数字 '1'..'9'，如 左上→右上→右下 为 "139"。
 */
public final class PatternEncoder {

	public static String patternToString(List pattern) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; pattern != null && i < pattern.size(); i++) {
			LockPatternView.Cell cell = (LockPatternView.Cell) pattern.get(i);
			// A null list gives an empty string.
			sb.append((char) ('1' + cell.row * 3 + cell.column));
		}
		return sb.toString();
	}

	public static List stringToPattern(String string) {
		List<LockPatternView.Cell> pattern = new ArrayList<LockPatternView.Cell>();
		for (int i = 0; string != null && i < string.length(); i++) {
			int index = string.charAt(i) - '1';
			// Any character outside '1' to '9' aborts the whole conversion; null gives an empty
			// list, and repeated digits are accepted as they are.
			if (index < 0 || index > 8) {
				throw new IllegalArgumentException("bad pattern: " + string);
			}
			pattern.add(LockPatternView.Cell.of(index / 3, index % 3));
		}
		return pattern;
	}
}
