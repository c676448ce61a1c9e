/*
 * Gives a ScrollView sticky headers. After each layout it collects the child views tagged
 * "sticky". On each layout and scroll, updateSticky picks the last one whose top has passed the
 * scroll position, and dispatchDraw paints a copy of it at the visible top over the normal
 * content. The views themselves stay where they are, and only the extra drawing sticks.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * 吸顶滚动视图：tag 为 "sticky" 的子视图滚过顶部后停在顶部，下一个吸顶视图到来时把它推上去。
 * 每次滚动都通知 ScrollCallback。
 */
public class StickyScrollView extends ScrollView {

	static final String STICKY_TAG = "sticky";

	View stickyView;
	/** Negative while the next sticky view pushes the current one up. */
	float stickyOffset;
	private final ArrayList<View> stickyViews = new ArrayList<View>();
	private ScrollCallback scrollCallback;
	private final Runnable invalidateRunnable = new StickyInvalidateRunnable(this);

	public StickyScrollView(Context context) {
		super(context);
	}

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setScrollCallback(ScrollCallback callback) {
		scrollCallback = callback;
	}

	public final void setListener(ScrollCallback callback) {
		setScrollCallback(callback);
	}

	public final void setRefreshListener(ScrollCallback callback) {
		setScrollCallback(callback);
	}

	/** Top of the view in the scroll view's content. */
	static int getStickyTop(StickyScrollView owner, View v) {
		int top = v.getTop();
		// Sums getTop up the parent chain until the scroll view is reached, giving the offset
		// inside the scrolled child. Scroll offsets of views in between are not included.
		for (ViewParent p = v.getParent(); p != owner && p instanceof View; p = p.getParent()) {
			top += ((View) p).getTop();
		}
		return top;
	}

	static int getStickyLeft(StickyScrollView owner, View v) {
		int left = v.getLeft();
		for (ViewParent p = v.getParent(); p != owner && p instanceof View; p = p.getParent()) {
			left += ((View) p).getLeft();
		}
		return left;
	}

	final int getStickyRight(View v) {
		return getStickyLeft(this, v) + v.getWidth();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The list is rebuilt on every layout, so sticky views that were added, removed or moved
		// are picked up.
		stickyViews.clear();
		if (getChildCount() > 0) {
			findStickyViews(getChildAt(0));
		}
		updateSticky();
	}

	private void findStickyViews(View v) {
		// A sticky view's own children are not searched, so sticky views nested inside one are not
		// found. The depth-first order is the order the scan in updateSticky depends on.
		if (STICKY_TAG.equals(v.getTag())) {
			stickyViews.add(v);
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				findStickyViews(g.getChildAt(i));
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateSticky();
		if (scrollCallback != null) {
			scrollCallback.onEvent();
		}
	}

	/** The last sticky view above the scroll position sticks; the one after it may push it up. */
	private void updateSticky() {
		View current = null;
		View next = null;
		for (View v : stickyViews) {
			if (getStickyTop(this, v) <= getScrollY()) {
				current = v;
			} else {
				next = v;
				// The list is taken in order, so tops must grow along it, and the first view still
				// below the scroll position ends the scan.
				break;
			}
		}
		stickyOffset = 0;
		if (current != null && next != null) {
			// Example: current is 50 tall, next has its top at 400, and scroll 370 gives 400 - 370
			// - 50 = -20, so the copy is drawn 20 pixels higher. At scroll 300 the result is 50,
			// and min keeps it 0.
			stickyOffset = Math.min(0, getStickyTop(this, next) - getScrollY() - current.getHeight());
		}
		if (current != stickyView) {
			// At most one runnable stays queued, and none is queued when nothing sticks.
			removeCallbacks(invalidateRunnable);
			stickyView = current;
			if (stickyView != null) {
				post(invalidateRunnable);
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (stickyView != null) {
			canvas.save();
			// The canvas here is in content coordinates, so adding the scroll position puts the
			// copy at the top of what is shown, shifted by the push offset.
			canvas.translate(getStickyLeft(this, stickyView), getScrollY() + stickyOffset);
			// Clipped to the sticky view's own size so that only it is painted.
			canvas.clipRect(0, 0, stickyView.getWidth(), stickyView.getHeight());
			stickyView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// A pending runnable must not run after the view has left the window.
		removeCallbacks(invalidateRunnable);
		super.onDetachedFromWindow();
	}
}
