/*
 * Clears a MyRegisterEdit on a touch-down right of getIconX and below getIconY, inside the view,
 * but only while both iconVisible and showingWarning are set. Every down event is consumed.
 */
package com.zentarex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class RegisterEditClearListener extends GestureDetector.SimpleOnGestureListener {

	final MyRegisterEdit editText;
	
	RegisterEditClearListener(MyRegisterEdit editText) {
		this.editText = editText;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		super.onDown(e);

		if (editText.iconVisible && editText.showingWarning) {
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
