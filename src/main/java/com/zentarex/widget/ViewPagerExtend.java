/*
 * A ViewPager whose touch paging can be switched off, with the four setters all writing the same
 * flag.
 */
package com.zentarex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势翻页的 ViewPager（遗漏数据页用）
 */
public class ViewPagerExtend extends ViewPager {

	/** While false the pager ignores swipes. */
	boolean swipeEnabled = true;

	public ViewPagerExtend(Context context) {
		super(context);
	}

	public ViewPagerExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setScrollable(boolean enabled) {
		swipeEnabled = enabled;
	}

	public final void setScrolling(boolean enabled) {
		swipeEnabled = enabled;
	}

	public final void setDragging(boolean enabled) {
		swipeEnabled = enabled;
	}

	public final void setPagingEnabled(boolean enabled) {
		swipeEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While off, returning false from both methods means the pager neither takes touches from
		// its pages nor pages itself. Changing pages in code is not affected.
		return swipeEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return swipeEnabled && super.onTouchEvent(ev);
	}
}
