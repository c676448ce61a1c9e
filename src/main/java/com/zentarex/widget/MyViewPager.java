package com.zentarex.widget;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.sylevo.caibo.CaiboApp;

public class MyViewPager extends ViewPager{

	protected MyViewPager(){
		super(null);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		
		switch(event.getAction())
		{
		case MotionEvent.ACTION_UP:
			CaiboApp.getInstance().clearRefreshPending();
			CaiboApp.getInstance().resetLoading();
			break;
		
		}
		
		// While a refresh is pending, the pager never intercepts, so children keep the touch.
		return CaiboApp.getInstance().isRefreshPending()?false:super.onInterceptTouchEvent(event);
	}
	
}
