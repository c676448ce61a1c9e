/*
 * Single-method listener taking the box's id and its new checked state.
 */
package com.zentarex.util.event;

/**
 * Told when a check box of a group changes, with the id it was added under.
 */
public interface CheckChangeListener {
	void onCheckChanged(int id, boolean checked);
}
