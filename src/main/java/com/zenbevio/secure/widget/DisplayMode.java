/*
 * Selects how LockIndicator.setDisplayMode reveals the stored gesture.
 */
package com.zenbevio.secure.widget;

/**
 * 手势显示方式：Correct 一次显示全部点，Animate 按顺序逐个点亮。
 */
public enum DisplayMode {
	Correct, Animate
}
