/*
 * Mutable text and cursor pair; TextFormatter reads both fields and overwrites them.
 */
package com.zenbevio.secure.util;

/**
 * 输入框文本及光标位置，由 {@link TextFormatter} 原地改写。
 */
public final class FormattedText {
	public String text;
	public int cursor;

	public FormattedText(String text, int cursor) {
		this.text = text;
		this.cursor = cursor;
	}
}
