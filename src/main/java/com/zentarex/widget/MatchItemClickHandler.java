/*
 * Routes taps on MatchListHelper's list: a tap on the footer requests the next page, and any other
 * tap goes to listener.onItemClick.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.AdapterView;

import com.zentarex.logging.FileLogger;

final class MatchItemClickHandler implements AdapterView.OnItemClickListener {

	final MatchListHelper owner;
	
	MatchItemClickHandler(MatchListHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view.equals(owner.footerView)) {
			if (owner.loading) return;
			
			if (owner.listView.getFooterViewsCount() > 0) {
				int resultCount = owner.itemAdapter != null ? owner.itemAdapter.getCount() : 0;
				// Pages hold 20 items, so the next page is count/20 + 1. For example, 45 items
				// give page 3, and no adapter gives page 1.
				int pageNum = resultCount / 20 + 1;

				FileLogger.logDebug("MatchList", "pageNum:" + pageNum);

				// Marks loading before calling back, so further footer taps are ignored until
				// setLoading(false).
				owner.setLoading(true);

				if (owner.listener != null) {
					owner.listener.onPageLoaded(pageNum);
				}
			}
		} else {
			if (owner.listener != null) {
				owner.listener.onItemClick(owner, view, position);
			}
		}
	}

}
