/*
 * Runs when the list's last row becomes visible and loads the next page only when both autoLoad
 * and hasMore are set.
 */
package com.zentarex.widget;

final class LoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

	final ListRefreshHelper owner;
	
	LoadMoreListener(ListRefreshHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onLastItemVisible() {
		if (owner.autoLoad && owner.hasMore) {
			owner.loadNextPage();
		}
	}

}
