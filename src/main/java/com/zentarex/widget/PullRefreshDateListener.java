/*
 * On a pull-to-refresh, writes the current date and time, abbreviated, into the header's
 * last-updated label, then calls pageListener.onOpen to reload. pageListener must be non-null
 * here, since it is called without a check.
 */
package com.zentarex.widget;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshDateListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final ListRefreshHelper owner;
	
	PullRefreshDateListener(ListRefreshHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(owner.context,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL
						| DateUtils.FORMAT_SHOW_DATE);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		owner.pageListener.onOpen();
	}

}
