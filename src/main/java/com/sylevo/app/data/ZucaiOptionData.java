/*
 * Builds lists of {minimum count, label} rows from consecutive counts. getOptions returns a new
 * list on each call and leaves currentOptions alone, while the load methods replace the shared
 * static currentOptions.
 */
package com.sylevo.app.data;

import java.util.ArrayList;

/**
 * 过关方式表。每项为 {最少场数, 名称}，调用方只列出最少场数不超过已选场数的项。
 * 表号由调用方推得：1 为通用表（竞彩胜平负、北单，最多 15 场），26、36 为四场玩法（比分、半全场、篮球胜分差），
 * 31 为六场玩法（总进球），41 为混合过关（八场），46 为北单半全场（六场），56 为北单胜负过关（三场起）；
 * 60 至 64 为未开售单关时的同类表（60 同 41，61 同 1，62 同 26，63 同 31，64 同 36）。其他表号按八场表。
 * 设胆时 load*Options 把 currentOptions 换成对应的 M串1 表。
 */
public final class ZucaiOptionData {

	/**
	 * Public, static and mutable, so every caller sees whichever list was loaded last.
	 */
	public static ArrayList<String[]> currentOptions = new ArrayList<String[]>();

	private static ArrayList<String[]> chain(int from, int to) {
		ArrayList<String[]> list = new ArrayList<String[]>();
		for (int m = from; m <= to; m++) {
			// For m = 3 the row is {"3", "3串1"}, so chain(2, 4) yields three rows.
			list.add(new String[] { String.valueOf(m), m + "串1" });
		}
		return list;
	}

	public static ArrayList<String[]> getOptions(int key) {
		switch (key) {
		case 1:
		case 61:
			return chain(2, 15);
		case 26:
		case 36:
		case 62:
		case 64:
			return chain(2, 4);
		case 31:
		case 46:
		case 63:
			return chain(2, 6);
		case 56:
			return chain(3, 15);
		default:
			return chain(2, 8);
		}
	}

	/** 八场玩法 */
	public static void loadDefaultOptions() {
		currentOptions = chain(2, 8);
	}

	/** 四场玩法 */
	public static void loadSmallOptions() {
		currentOptions = chain(2, 4);
	}

	/** 六场玩法 */
	public static void loadMediumOptions() {
		currentOptions = chain(2, 6);
	}
}
