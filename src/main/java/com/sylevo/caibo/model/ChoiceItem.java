/*
 * Holds a text label and a selected flag that starts false.
 */
package com.sylevo.caibo.model;

/**
 * 单选项.<BR>
 *
 */
public final class ChoiceItem {

	public boolean	selected	= false;
	public String	text;

	public ChoiceItem() {}
	public ChoiceItem(String zText) {
		text = zText;
	}
}
