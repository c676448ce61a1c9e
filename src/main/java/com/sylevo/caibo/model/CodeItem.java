/*
 * A mutable pair: both fields are public and not final, so holders may change the code or the text
 * after construction.
 */
package com.sylevo.caibo.model;

/**
 * A menu entry: a code (an icon's drawable id, or a value the menu hands back) and its text.
 */
public final class CodeItem {
	public int code;
	public String text;

	public CodeItem(int code, String text) {
		this.code = code;
		this.text = text;
	}
}
