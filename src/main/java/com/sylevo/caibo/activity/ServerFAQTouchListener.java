/*
 * On any touch of its view, hides the keyboard if keyboardShown is set, and returns false so the
 * view still handles the touch.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

final class ServerFAQTouchListener implements View.OnTouchListener
{
	final ServerFAQActivity activity;

	ServerFAQTouchListener(ServerFAQActivity a)
	{
		activity = a;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1)
	{
        if(activity.keyboardShown)
        	activity.hideKeyboard();
		
		return false;
	}
}
