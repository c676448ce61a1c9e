/*
 * Asks the activity to load the next withdrawal page whenever the list is scrolled to its end.
 */
package com.sylevo.caibo.activity;

import android.widget.AbsListView;

final class TiKuanScrollListener implements AbsListView.OnScrollListener {
	
	final TiKuanJiLuActivity activity;
	

	TiKuanScrollListener(final TiKuanJiLuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// This is true once the last visible row reaches the end, e.g. first 15 plus visible 5 is
		// at least total 20. It fires on every onScroll call while the list is there, including 0
		// >= 0 on an empty list.
		if (firstVisibleItem + visibleItemCount >= totalItemCount) {
			TiKuanJiLuActivity.loadNextPage(activity);
		}
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {

	}

}
