/*
 * Checks the tapped row of dltIssueList after calling deselectAll on that list, then has
 * issueGridAdapter redraw; BounsCalGroupConfirmListenerF later turns that mark into the chosen
 * issue.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class BounsCalListSelectListenerF implements AdapterView.OnItemClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalListSelectListenerF(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		BounsCalActivity.deselectAll(activity.dltIssueList);
		activity.dltIssueList.get(position).checked = true;
		activity.issueGridAdapter.notifyDataSetChanged();
	}
}
