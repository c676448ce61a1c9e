/*
 * Presents a wrapped PagerAdapter as a long run of pages that repeat it. Each pager position maps
 * to a real page by modulo, and every other call is forwarded.
 */
package com.zentarex.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;
import android.view.View;

/**
 * 无限循环翻页的适配器：把第 position 页交给被包装适配器的第 position % 页数 页。
 */
public class InfinitePagerAdapter extends PagerAdapter {

	/** Pages on each side of the start page. */
	static final int HALF = 10000;

	private final PagerAdapter adapter;

	public InfinitePagerAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
	}

	public final int getRealCount() {
		return adapter.getCount();
	}

	/** The wrapped adapter's page shown at a pager position. */
	final int toRealPosition(int position) {
		int count = getRealCount();
		// With 3 real pages, position 9998 maps to 9998 % 3 = 2; with no pages, 0 is returned.
		return count == 0 ? 0 : position % count;
	}

	/** A one-page adapter does not loop. */
	@Override
	public int getCount() {
		// Two or more pages give HALF * 2 = 20000 positions, so the loop ends after about 10000
		// swipes in either direction from the start.
		return getRealCount() <= 1 ? getRealCount() : HALF * 2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return adapter.instantiateItem(container, toRealPosition(position));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		adapter.destroyItem(container, toRealPosition(position), object);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		adapter.startUpdate(container);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		adapter.finishUpdate(container);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Delegated as is, since the page objects come from the wrapped adapter.
		return adapter.isViewFromObject(view, object);
	}

	@Override
	public Parcelable saveState() {
		return adapter.saveState();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		adapter.restoreState(state, loader);
	}
}
