package com.zentarex.widget;

/**
 * Requests the next page only when autoLoad is on and more pages remain.
 */
final class LoadMoreListener implements com.handmark.pulltorefresh.library.k {

	final ListRefreshHelper owner;
	
	LoadMoreListener(ListRefreshHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a() {
		if (owner.autoLoad && owner.hasMore) {
			owner.loadNextPage();
		}
	}

}
