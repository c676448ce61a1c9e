/*
 * List item with a fixed title and selected and enabled flags. Both flags are false at
 * construction and change only through the setters.
 */
package com.sylevo.app.ticket;

public final class SelectableItem {

	// String properties
	String title;

	// boolean properties
	boolean selected;
	boolean enabled;

	public SelectableItem(final String title) {
		this.title = title;
		selected = false;
		enabled = false;
	}

	public final String getTitle() {
		return title;
	}

	public final void setSelected(final boolean selected) {
		this.selected = selected;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final boolean isEnabled() {
		return enabled;
	}
}
