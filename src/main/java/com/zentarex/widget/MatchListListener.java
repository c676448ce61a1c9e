/*
 * Callbacks that MatchListHelper delivers: pull-to-refresh, taps on match rows, and footer
 * requests for a numbered page.
 */
package com.zentarex.widget;

import android.view.View;

public interface MatchListListener {

	public abstract void onRefresh();

	public abstract void onItemClick(MatchListHelper matchListHelper, View view, int position);

	public abstract void onPageLoaded(int pageNum);
	
}
