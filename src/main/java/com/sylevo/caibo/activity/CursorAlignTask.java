/*
 * Runnable that centres one tab button in its slot by giving it equal left and right margins; it
 * must run after layout, or the measured width is still 0.
 */
package com.sylevo.caibo.activity;

import android.view.ViewGroup;
import android.widget.Button;

/**
 * Posted on a tab button: once the button has its measured width, it is centred in its tab slot
 * (cursorStepWidth wide), so it sits over the cursor that initCursorPosition centres the same way.
 */
final class CursorAlignTask implements Runnable {
	final BasketballForcastActivity activity;
	final Button button;

	CursorAlignTask(BasketballForcastActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void run() {
		// Example: a 180 px slot and a 120 px button give 30 px on each side; a button wider than
		// its slot gets negative margins.
		int offset = (activity.cursorStepWidth - button.getMeasuredWidth()) / 2;
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
		params.leftMargin = offset;
		params.rightMargin = offset;
		button.setLayoutParams(params);
	}
}
