/*
 * ViewPager that starts an InfinitePagerAdapter in the middle of its range and, when given a
 * ListView, stops that list from taking over drags that begin on the pager.
 */
package com.zentarex.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 无限循环的广告翻页：用 InfinitePagerAdapter 时从中间开始，两个方向都可以一直翻。
 * 放在列表头部时（attachListView），拖动期间列表不抢走手势。
 */
public class InfiniteViewPager extends ViewPager {

	private ListView listView;

	public InfiniteViewPager(Context context) {
		super(context);
	}

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void attachListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof InfinitePagerAdapter && adapter.getCount() > 1) {
			// With 3 real pages, 10000 % 3 = 1, so it starts at 9999, and 9999 % 3 = 0.
			InfinitePagerAdapter infinite = (InfinitePagerAdapter) adapter;
			// the start page shows the wrapped adapter's first page
			setCurrentItem(InfinitePagerAdapter.HALF - InfinitePagerAdapter.HALF % infinite.getRealCount(), false);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (listView != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Set on every down, since a ViewGroup clears this flag at the start of each gesture.
			listView.requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}
}
