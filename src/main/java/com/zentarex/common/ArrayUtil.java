/*
 * Linear-scan membership test for int arrays; values must be non-null.
 */
package com.zentarex.common;

/**
 * 数组工具。
 */
public final class ArrayUtil {

	/** values 中是否有 value */
	public static boolean contains(int value, int[] values) {
		for (int v : values) {
			if (v == value) {
				return true;
			}
		}
		return false;
	}
}
