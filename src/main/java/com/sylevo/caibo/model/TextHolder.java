/*
 * Holds one list entry. text is null until setText is called. defaultText starts as "0", so an
 * entry is only preselected when something sets it to "1".
 */
package com.sylevo.caibo.model;

/**
 * One entry of an issue or date list: its text and a flag, "1" for the entry to select first.
 */
public final class TextHolder {
	private String text;
	private String defaultText = "0";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getDefaultText() {
		return defaultText;
	}

	public void setDefaultText(String defaultText) {
		this.defaultText = defaultText;
	}
}
