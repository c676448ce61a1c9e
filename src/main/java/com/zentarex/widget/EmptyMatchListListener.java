/*
 * A MatchListListener whose three callbacks do nothing; MatchListHelper.setItemAdapter attaches
 * one to each MatchAdapter it is given.
 */
package com.zentarex.widget;

import android.view.View;

final class EmptyMatchListListener implements MatchListListener {

	final MatchListHelper owner;
	
	EmptyMatchListListener(MatchListHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(MatchListHelper matchListHelper, View view, int position) {}

	@Override
	public final void onRefresh() {}

	@Override
	public final void onPageLoaded(int pageNum) {}

}
