/*
 * Routes touches on a ScrollViewExtend between the current page view and the container pager. Each
 * event updates the owner's last coordinates and distances, and a horizontal move beyond the touch
 * slop is marked as leftward or rightward. With no pages, the event goes straight to the
 * container. Otherwise the current page gets the event, and the container also gets it when pager
 * touches are enabled and the page is at either edge. The listener always returns false.
 */
package com.zentarex.widget;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
	
	private final ScrollViewExtend owner;

	private ScrollTouchListener(ScrollViewExtend scrollView) {
		owner = scrollView;
    }
    
    /**
     * The byte argument is ignored; it only selects this package-visible constructor.
     */
    ScrollTouchListener(ScrollViewExtend scrollView, byte b) {
    	this(scrollView);
    }
    
    @Override
	public final boolean onTouch(View v, MotionEvent ev) {
    	
		boolean isleftback = false;
		boolean isrightback = false;
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			owner.distanceX = 0f;
			owner.distanceY = 0f;
			owner.lastX = ev.getX();
			owner.lastY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			// Distances are measured from the previous event, not from the down point, because
			// lastX and lastY are updated on every move.
			owner.distanceX = Math.abs(curX - owner.lastX);
			owner.distanceY = Math.abs(curY - owner.lastY);
			if (owner.distanceX > owner.touchSlop
					&& ((curX - owner.lastX) < 0)) {
				isleftback = true;
			}
			if (owner.distanceX > owner.touchSlop
					&& ((curX - owner.lastX) > 0)) {
				isrightback = true;
			}
			owner.lastX = curX;
			owner.lastY = curY;
			break;
		case MotionEvent.ACTION_UP:
			break;
		}

		if (owner.pageViews == null || owner.pageViews.size() == 0) {
			try {
				owner.containerLayout.onTouchEvent(ev);
			} catch (Exception e) {
			}
		}

		if (owner.containerLayout!=null && owner.pageViews!=null && owner.headerLayout != null) {
			if (owner.pageViews.get(owner.containerLayout.getCurrentItem()) == null) {
				return false;
			}
			synchronized (owner.pageViews.get(owner.containerLayout.getCurrentItem())) {
				try {
					// The page receives the event unless swiping is enabled and either a rightward
					// move starts at its left edge or a leftward move starts at its right edge.
					if (!owner.containerLayout.swipeEnabled || ((!isrightback
							|| !owner.pageViews.get(owner.containerLayout.getCurrentItem()).atLeftEdge) && (!isleftback
							|| !(owner.pageViews.get(owner.containerLayout
									.getCurrentItem())).atRightEdge))) {
						owner.pageViews.get(owner.containerLayout.getCurrentItem()).onTouchEvent(ev);
					}

					if(owner.pagerTouchEnabled){
						if (owner.pageViews.get(owner.containerLayout.getCurrentItem()).atLeftEdge
								|| owner.pageViews.get(owner.containerLayout.getCurrentItem()).atRightEdge) {
							owner.containerLayout.onTouchEvent(ev);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}
}
