/*
 * Horizontal pager that lays its children out one full width apart and scrolls across them.
 * Interception starts a drag once the finger passes the touch slop; onTouchEvent then follows the
 * finger, clamped between the first and last page. On release, snapTo picks a page and starts the
 * Scroller, and computeScroll drives that animation frame by frame. onScrollChanged reports scroll
 * progress to the OnPageChangeListener, and a real page change is reported to both listeners.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 引导页容器：子视图横向排成一页一页，手指左右滑动翻页，松手后停在最近的一页
 * （滑动快于阈值时翻到滑动方向的下一页）。
 */
public class GuideLayout extends ViewGroup {

	private final Scroller scroller;
	private final int touchSlop;
	/**
	 * Page index shown or being animated towards, kept inside 0 to childCount-1 by clamp.
	 */
	private int currentIndex;
	/**
	 * downX is where the gesture began and is used for the slop test and the release distance;
	 * lastX is the previous move position and is used for step-by-step scrolling.
	 */
	private float downX;
	private float lastX;
	private boolean dragging;
	private OnPageChangeListener pageChangeListener;
	private SelectionListener selectionListener;

	public GuideLayout(Context context) {
		this(context, null);
	}

	public GuideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public final void setPageListener(OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	/**
	 * Overload chosen by listener type; only the SelectionListener receives onSelect.
	 */
	public final void setPageListener(SelectionListener listener) {
		selectionListener = listener;
	}

	/** Shows page index at once. */
	public final void setIndex(int index) {
		// Stopping a running snap keeps computeScroll from moving the view away from the page set
		// here.
		scroller.forceFinished(true);
		currentIndex = clamp(index);
		// Before the first layout getWidth() is 0, so this scroll goes to 0; onLayout scrolls to
		// currentIndex again once the width is known.
		scrollTo(currentIndex * getWidth(), 0);
	}

	private int clamp(int index) {
		// With no children, getChildCount()-1 is -1, and max(0, ...) still gives 0.
		return Math.max(0, Math.min(getChildCount() - 1, index));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child gets the parent's own measure specs, so each page can be as large as the
			// whole view.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Example: with a width of 720, child 1 spans 720 to 1440 and child 2 spans 1440 to
			// 2160.
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Re-applying the page offset after a size change keeps the current page in view.
		scrollTo(currentIndex * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
			dragging = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
			// Only horizontal distance from the down point counts. Once this is true, the rest of
			// the gesture is delivered to onTouchEvent.
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive dx, which raises scrollX towards the next
			// page.
			int dx = (int) (lastX - ev.getX());
			// Example: 3 pages at 720 px allow scrollX from 0 to 1440.
			int max = Math.max(0, (getChildCount() - 1) * getWidth());
			scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float moved = downX - ev.getX();
			int target = currentIndex;
			// The test is distance, not speed: a drag longer than a quarter of the width, using
			// integer division, flips one page in its direction. Example: at a width of 720, a
			// move of 200 is greater than 180 and goes one page on; a move of 150 snaps back.
			if (Math.abs(moved) > getWidth() / 4) {
				target = moved > 0 ? currentIndex + 1 : currentIndex - 1;
			}
			// clamp keeps the target on the first or last page when the user flips past either
			// end.
			snapTo(clamp(target));
			dragging = false;
			break;
		}
		return true;
	}

	private void snapTo(int index) {
		int dx = index * getWidth() - getScrollX();
		// The duration is twice the pixel distance, capped at 600 ms; 200 px takes 400 ms and 500
		// px takes 600 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx) * 2, 600));
		boolean changed = index != currentIndex;
		// currentIndex changes when the animation starts, so listeners and the next drag already
		// see the new page.
		currentIndex = index;
		// invalidate leads to computeScroll, which steps the Scroller on each frame.
		invalidate();
		// Listeners hear only of real page changes, never of a snap back to the same page.
		if (changed) {
			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected(index);
			}
			if (selectionListener != null) {
				selectionListener.onSelect(index);
			}
		}
	}

	@Override
	public void computeScroll() {
		// While the Scroller is still running, each frame scrolls to its current x and asks for
		// another frame.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (pageChangeListener != null && getWidth() > 0) {
			// Example: at a width of 720, scrollX 1000 reports page 1, an offset of about 0.39 and
			// 280 pixels.
			pageChangeListener.onPageScrolled(l / getWidth(), (l % getWidth()) / (float) getWidth(), l % getWidth());
		}
	}
}
