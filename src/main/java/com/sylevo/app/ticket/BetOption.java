/*
 * Holds one selectable bet option: a label fixed at construction, a level, a note and a selected
 * flag that callers toggle; clone returns a field-by-field copy through Object.clone.
 */
package com.sylevo.app.ticket;

import java.io.Serializable;

/**
 * 投注选项
 * 
 */
public final class BetOption implements Serializable, Cloneable {

	String label;

	String note;

	int level;
	
	boolean selected;

	public BetOption(String label) {
		// Defaults the level to 1; the note starts empty and the option starts unselected.
		this(label, 1);
	}

	public BetOption(String label, int level) {
		this.label = label;

		this.note = "";

		this.selected = false;

		this.level = level;
	}

	public final String getLabel() {
		return label;
	}

	public final void setNote(String value) {
		note = value;
	}

	public final void setSelected(boolean flag) {
		selected = flag;
	}

	public final String getNote() {
		return note;
	}

	public final boolean isSelected() {
		return selected;
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
