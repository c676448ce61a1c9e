/*
 * Validates resident ID numbers. Input is trimmed and upper-cased, then checked for length and
 * digit layout, for a real birth date through isDate, and, for 18-character numbers, for the
 * weighted check character.
 */
package com.zenbevio.secure.util;

import java.util.Calendar;

/**
 * 居民身份证号校验：18位（出生日期 + GB 11643 校验位）或15位旧号（出生日期）。
 */
public final class IdCardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	public static boolean isValid(String idNo) {
		if (idNo == null) {
			return false;
		}
		String id = idNo.trim().toUpperCase();
		if (id.length() == 15) {
			// && short-circuits, so parseInt runs only after the regex confirms fifteen digits;
			// positions 6 to 11 give YYMMDD, with the year read as 1900 plus YY.
			return id.matches("[1-9][0-9]{14}") && isDate(1900 + Integer.parseInt(id.substring(6, 8)),
					Integer.parseInt(id.substring(8, 10)), Integer.parseInt(id.substring(10, 12)));
		}
		if (id.length() != 18 || !id.matches("[1-9][0-9]{16}[0-9X]")) {
			return false;
		}
		if (!isDate(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
				Integer.parseInt(id.substring(12, 14)))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		// sum % 11 indexes CHECK_CODES: a remainder of 0 requires '1' and a remainder of 2
		// requires 'X'.
		return id.charAt(17) == CHECK_CODES.charAt(sum % 11);
	}

	/** 真实存在且不晚于今天、不早于1900年的日期 */
	private static boolean isDate(int year, int month, int day) {
		if (year < 1900 || month < 1 || month > 12 || day < 1) {
			return false;
		}
		Calendar cal = Calendar.getInstance();
		cal.clear();
		// Day 1 is set first so that getActualMaximum gives the month's length, which rejects
		// April 31 and rejects February 29 outside leap years; clear() zeroes the time fields so
		// the comparison below works by date.
		cal.set(year, month - 1, 1);
		if (day > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return false;
		}
		cal.set(Calendar.DAY_OF_MONTH, day);
		// A birth date after the current moment fails; today passes.
		return !cal.after(Calendar.getInstance());
	}
}
