/*
 * Static helpers for blank checks, for masking names, ID numbers and card numbers for display, for
 * grouping card digits, and for closing dialogs.
 */
package com.zenbevio.secure.util;

import android.app.Dialog;

/**
 * 字符串判断、脱敏显示和对话框关闭。
 */
public final class StringUtils {

	public static boolean isEmpty(String s) {
		// Strings of only whitespace count as empty.
		return s == null || s.trim().length() == 0;
	}

	/** 关闭正在显示的对话框，null 或已关闭时什么也不做 */
	public static void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static void dismiss(Dialog dialog) {
		dismissDialog(dialog);
	}

	/** 姓名只显示最后一个字，如 "张三丰" 显示 "**丰" */
	public static String maskName(String name) {
		// Blank and single-character names are returned unchanged, with null turned into an empty
		// string.
		if (isEmpty(name) || name.length() < 2) {
			return name == null ? "" : name;
		}
		return stars(name.length() - 1) + name.substring(name.length() - 1);
	}

	/** 证件号保留前4位和后4位，如 "110101199003071234" 显示 "1101**********1234" */
	public static String maskIdNo(String idNo) {
		// Values of eight characters or fewer are returned unmasked, because nothing would be left
		// between the two kept ends.
		if (isEmpty(idNo) || idNo.length() <= 8) {
			return idNo == null ? "" : idNo;
		}
		return idNo.substring(0, 4) + stars(idNo.length() - 8) + idNo.substring(idNo.length() - 4);
	}

	/** 卡号保留前4位和后4位，中间4个*，如 "6222021234567890" 显示 "6222****7890" */
	public static String maskCardNo(String cardNo) {
		if (isEmpty(cardNo) || cardNo.length() <= 8) {
			return cardNo == null ? "" : cardNo;
		}
		// The mask is always exactly four stars, so the masked form does not show how many digits
		// were hidden.
		return cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 4);
	}

	/** 卡号每4位加一个空格 */
	public static String formatCardNumber(String cardNo) {
		if (cardNo == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < cardNo.length(); i++) {
			// A space goes before every fourth character, so "6222021234" becomes "6222 0212 34";
			// null gives an empty string.
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(cardNo.charAt(i));
		}
		return sb.toString();
	}

	private static String stars(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append('*');
		}
		return sb.toString();
	}
}
