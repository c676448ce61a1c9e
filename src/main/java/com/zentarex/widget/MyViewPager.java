/*
 * A ViewPager that stops intercepting touches while the app-wide refresh flag in CaiboApp is set.
 */
package com.zentarex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sylevo.caibo.CaiboApp;

public class MyViewPager extends ViewPager{

	protected MyViewPager(){
		super(null);
	}
	public MyViewPager(Context context){
		super(context);
	}
	public MyViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		
		switch(event.getAction())
		{
		case MotionEvent.ACTION_UP:
			// On a finger lift, the flag is cleared and loading is reset before the check below
			// reads the flag.
			CaiboApp.getInstance().clearRefreshPending();
			CaiboApp.getInstance().resetLoading();
			break;
		
		}
		
		// Returning false leaves the gesture with the child views.
		return CaiboApp.getInstance().isRefreshPending()?false:super.onInterceptTouchEvent(event);
	}
	
}
