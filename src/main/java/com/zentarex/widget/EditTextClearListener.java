/*
 * Clears a MyEditText when iconVisible is set and a touch-down falls strictly between the icon's
 * x/y coordinates and the view's width and height; every down event is consumed so the gesture
 * keeps being tracked.
 */
package com.zentarex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class EditTextClearListener extends GestureDetector.SimpleOnGestureListener {

	final MyEditText editText;
	
	EditTextClearListener(MyEditText editText) {
		this.editText = editText;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		super.onDown(e);

		if (editText.iconVisible) {
			float x = e.getX();
			float y = e.getY();
			
			if (x > editText.getIconX() && x < editText.getWidth()
					&& y > editText.getIconY() && y < editText.getHeight()) {
				editText.setText("");
			}
		}

		return true;
	}

}
