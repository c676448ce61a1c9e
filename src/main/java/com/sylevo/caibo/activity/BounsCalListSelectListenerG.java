/*
 * Checks the tapped row of ssqIssueList after calling deselectAll on that list, then has
 * issueGridAdapter redraw; BounsCalGroupConfirmListener later turns that mark into the chosen
 * issue.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class BounsCalListSelectListenerG implements AdapterView.OnItemClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalListSelectListenerG(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		BounsCalActivity.deselectAll(activity.ssqIssueList);
		activity.ssqIssueList.get(position).checked = true;
		activity.issueGridAdapter.notifyDataSetChanged();
	}
}
