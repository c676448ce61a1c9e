/*
 * Keeps a floating header over a pager of pages inside a vertical scroll. bindPager stores the
 * pager and header, gives the header a touch listener and posts a content offset task. Every
 * scroll recomputes reservedHeight, posts a header offset task, then reports the scroll position
 * as event 0. addInnerScroll collects each page's horizontal scroll view. init, called after
 * bindPager, posts a scroll to the bottom.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zentarex.control.BetCallback;

import java.util.ArrayList;

/**
 * 数字彩选号页的纵向滚动视图：上方是遗漏数据翻页 (containerLayout)，其表头 (headerLayout)
 * 浮在顶部，翻页滚出时随之上移；在表头上的横向滑动交给当前页的横向滚动视图，到边时交给翻页。
 * 每次滚动回调 onEvent(0, 纵向位置)。
 */
public class ScrollViewExtend extends ScrollView {

	ViewPagerExtend containerLayout;
	LinearLayout headerLayout;
	/** How far the floating header reaches into the pager, from the pager's top. */
	int reservedHeight;
	ArrayList<HorizontalScrollViewExtend> pageViews = new ArrayList<HorizontalScrollViewExtend>();
	boolean pagerTouchEnabled = true;
	float distanceX;
	float distanceY;
	float lastX;
	float lastY;
	/**
	 * This is the system touch slop in pixels for this screen, the distance a finger must move
	 * before it counts as a drag.
	 */
	final int touchSlop;
	private BetCallback scrollCallback;

	public ScrollViewExtend(Context context) {
		this(context, null);
	}

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** The pager of mission pages and the header that floats above it. */
	public final void bindPager(ViewPagerExtend pager, LinearLayout header) {
		containerLayout = pager;
		headerLayout = header;
		headerLayout.setOnTouchListener(new ScrollTouchListener(this, (byte) 0));
		// Deferred through the view's message queue rather than run inside this call.
		post(new ContentOffsetRunnable(this));
	}

	public final void bindMissionViews(ViewPagerExtend pager, LinearLayout header) {
		bindPager(pager, header);
	}

	public final void attachPager(ViewPagerExtend pager, LinearLayout header) {
		bindPager(pager, header);
	}

	/** The horizontal scroll view of the next mission page, in page order. */
	public final void addInnerScroll(HorizontalScrollViewExtend scroll) {
		pageViews.add(scroll);
	}

	public final void addLinkedView(HorizontalScrollViewExtend scroll) {
		addInnerScroll(scroll);
	}

	public final void bindScroll(HorizontalScrollViewExtend scroll) {
		addInnerScroll(scroll);
	}

	/** After the data is filled in: shows the bottom of the pager, where the latest issues are. */
	public final void init() {
		// Does nothing until bindPager has been called.
		if (containerLayout != null) {
			post(new ScrollToBottomRunnable(this));
		}
	}

	public final void resetState() {
		init();
	}

	public final void setScrollCallback(BetCallback callback) {
		scrollCallback = callback;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (containerLayout != null && headerLayout != null) {
			// Example: scroll 300, a header 40 tall and the pager top at 200 give 140. The value
			// is negative while the pager still lies below the header's reach.
			reservedHeight = t + headerLayout.getHeight() - containerLayout.getTop();
			post(new HeaderOffsetRunnable(this));
		}
		if (scrollCallback != null) {
			// The first argument is always 0 here, and the second is the new vertical scroll
			// position, boxed.
			scrollCallback.onEvent(0, Integer.valueOf(t));
		}
	}
}
