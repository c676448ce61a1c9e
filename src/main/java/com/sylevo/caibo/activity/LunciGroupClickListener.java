package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Loads the matches of a round the first time its group is clicked.
 */
final class LunciGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final ForcastLunciActivity activity;

	LunciGroupClickListener(ForcastLunciActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only an empty group triggers loadData, keyed by its position as a string. Returning false
	 * lets the list still expand or collapse the group.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
		if (activity.groupData.get(groupPosition).size() == 0) {
			activity.loadData(String.valueOf(groupPosition));
		}
		return false;
	}
}
