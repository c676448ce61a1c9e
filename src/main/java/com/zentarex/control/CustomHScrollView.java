/*
 * A HorizontalScrollView whose scrolling can be switched off through the public scrollable flag.
 * Each constructor installs a gesture detector backed by HScrollGestureListener and removes the
 * fading edges. When scrollable is false the view neither consumes nor intercepts touches, so they
 * pass through to its children and parents unchanged.
 */
package com.zentarex.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHScrollView extends HorizontalScrollView {
	public boolean touchLocked;
	private GestureDetector gestureDetector;
	public boolean scrollable = true;
	Context context;

	public CustomHScrollView(Context context) {
		super(context);
		this.context = context;
		gestureDetector = new GestureDetector(new HScrollGestureListener(this));
		setFadingEdgeLength(0);
	}
	public CustomHScrollView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		gestureDetector = new GestureDetector(new HScrollGestureListener(this));
		setFadingEdgeLength(0);
	}
	public CustomHScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		gestureDetector = new GestureDetector(new HScrollGestureListener(this));
		setFadingEdgeLength(0);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false while scrolling is off tells the framework that this view did not
		// consume the event.
		boolean result = false;
		if(scrollable)
		result = super.onTouchEvent(ev);
		return result;
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		// The && short-circuits, so the gesture detector sees an event only after the default
		// logic has decided to intercept it. Both must agree before the scroll view takes the
		// gesture from its children.
		if (scrollable)
			return super.onInterceptTouchEvent(ev)
					&& gestureDetector.onTouchEvent(ev);
		// This line is reached only when scrollable is false, so it returns false and children
		// keep every touch.
		return scrollable;
	}
}
