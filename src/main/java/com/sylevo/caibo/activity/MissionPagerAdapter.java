/*
 * Backs the pager with a list of prebuilt pages. The view at a position is attached to the
 * container when the pager asks for that page and detached when the page is dropped, and that same
 * view serves as the page's key object.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 遗漏页的ViewPager适配器：每页是列表中的一个已建好的View，按位置加入和移出。
 */
final class MissionPagerAdapter extends PagerAdapter {
	/**
	 * This is the caller's list itself, not a copy. A page view must not already have a parent
	 * when it is added, or ViewGroup.addView throws.
	 */
	private final ArrayList<View> views;

	MissionPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	MissionPagerAdapter(Context context, ArrayList<View> views) {
		this(views);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = views.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
