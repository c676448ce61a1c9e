/*
 * Tracks whether this horizontal scroll view sits at its left or right edge and copies each new
 * scroll position to linkedViews when that list is set, so several rows scroll together.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public class HorizontalScrollViewExtend extends HorizontalScrollView{
	
	public boolean atRightEdge = false;
	public boolean atLeftEdge = false;
	
	ArrayList<HorizontalScrollView> linkedViews;
	
	public HorizontalScrollViewExtend(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public HorizontalScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalScrollViewExtend(Context context) {
		super(context);
	}
	
	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        int maxScrollWidth = 0;
    	int curScrollWidth = getScrollX();
    	
    	// The right limit is the child's width minus this view's width plus a dimension resource.
    	// Only an exact match sets atRightEdge; position 0 sets atLeftEdge, and anything else
    	// clears both flags.
    	maxScrollWidth = this.getChildAt(0).getMeasuredWidth() - this.getMeasuredWidth()
    				+ this.getResources().getDimensionPixelSize(R.dimen.mission_item_issuebg_width);
    	if(curScrollWidth == 0) {
    		atRightEdge = false;
    		atLeftEdge = true;
    	} else if(curScrollWidth == maxScrollWidth) {
    		atLeftEdge = false;
    		atRightEdge = true;
    	} else {
    		atLeftEdge = false;
    		atRightEdge = false;
    	}
    	
    	if(linkedViews != null) {
    		for(HorizontalScrollView scroll : linkedViews) {
    			scroll.scrollTo(l, t);
    		}
    	}
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

}
