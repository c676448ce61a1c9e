/*
 * Handles group taps on the rules list. It tracks the open group in the activity's expandedGroup
 * field, where -1 means no group is expanded.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class WanFaJiQiaoGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final WanFaJiQiaoNewActivity activity;

    WanFaJiQiaoGroupClickListener(WanFaJiQiaoNewActivity activity) {
        this.activity = activity;
    }

    // Keeps at most one group expanded at a time.
    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Three cases: with nothing open, the tapped group expands; tapping the open group
        // collapses it and resets the field to -1; tapping another group collapses the old one and
        // expands the new one. Newly expanded groups are scrolled into view with setSelectedGroup.
        if(this.activity.expandedGroup == -1) {
            this.activity.listView.expandGroup(groupPosition);
            this.activity.listView.setSelectedGroup(groupPosition);
            this.activity.expandedGroup = groupPosition;
        } else if(this.activity.expandedGroup == groupPosition) {
            this.activity.listView.collapseGroup(this.activity.expandedGroup);
            this.activity.expandedGroup = -1;
        } else {
            this.activity.listView.collapseGroup(this.activity.expandedGroup);
            this.activity.listView.expandGroup(groupPosition);
            this.activity.listView.setSelectedGroup(groupPosition);
            this.activity.expandedGroup = groupPosition;
        }

        // Returning true marks the click as handled, so ExpandableListView does not run its own
        // expand or collapse on top of this.
        return true;
    }
}
