/*
 * Clears a MyRegisterPsd when iconVisible and showingWarning are both set and a touch-down falls
 * strictly between the icon's x/y coordinates and the view's width and height. Every down event
 * returns true so the detector keeps tracking.
 */
package com.zentarex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class RegisterPsdClearListener extends GestureDetector.SimpleOnGestureListener {

	final MyRegisterPsd passwordField;
	
	RegisterPsdClearListener(MyRegisterPsd passwordField) {
		this.passwordField = passwordField;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		super.onDown(e);

		if (passwordField.iconVisible && passwordField.showingWarning) {
			float x = e.getX();
			float y = e.getY();

			if (x > passwordField.getIconX() && x < passwordField.getWidth()
					&& y > passwordField.getIconY() && y < passwordField.getHeight()) {
				passwordField.setText("");
			}
		}

		return true;
	}

}
