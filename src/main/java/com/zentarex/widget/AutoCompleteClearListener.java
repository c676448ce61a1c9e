/*
 * Clears the attached MyAutoCompleteTextView on a touch-down, but only when showClearButton is set
 * and the touch lands strictly between the clear button's x/y coordinates and the view's right and
 * bottom edges.
 */
package com.zentarex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zentarex.logging.FileLogger;

final class AutoCompleteClearListener extends GestureDetector.SimpleOnGestureListener {

	final MyAutoCompleteTextView view;
	
	AutoCompleteClearListener(MyAutoCompleteTextView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		super.onDown(e);

		if (view.showClearButton) {
			float x = e.getX();
			float y = e.getY();
			
			if (x > view.getClearButtonX() && x < view.getWidth() 
					&& y > view.getClearButtonY() && y < view.getHeight()) {
				FileLogger.logDebug("getImgPositionX()---getImgPositionY():", view.getClearButtonX() + "----" + view.getClearButtonY());
				
				FileLogger.logDebug("111", "111");
				view.setText("");
			}
		} 
		
		// Returning true for every down event, inside the button or not, lets the GestureDetector
		// go on tracking the rest of the gesture.
		return true;
	}

}
