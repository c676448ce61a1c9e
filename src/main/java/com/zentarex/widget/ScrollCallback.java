/*
 * A one-method callback that takes no arguments and returns nothing.
 */
package com.zentarex.widget;

public interface ScrollCallback {
	public void onEvent();
}
