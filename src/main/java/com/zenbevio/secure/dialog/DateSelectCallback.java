/*
 * Callback for a year and month picker.
 */
package com.zenbevio.secure.dialog;

/**
 * 年月选择结果，month 为 1..12。
 */
public interface DateSelectCallback {
	void onDateSelected(int year, int month);
}
