/*
 * Keeps at most one FAQ group open, tracked in the activity's expandedGroup field, where -1 means
 * no group is open. Clicking a closed group expands and selects it and collapses the previously
 * open one. Clicking the open group collapses it.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class FaqGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final FAQHelpActivity activity;

    FaqGroupClickListener(FAQHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        if (this.activity.expandedGroup == -1) {
            this.activity.faqListView.expandGroup(groupPosition);
            this.activity.faqListView.setSelectedGroup(groupPosition);
            this.activity.expandedGroup = groupPosition;
            // Returning true marks the click as handled, so the list view does not toggle the
            // group a second time on its own.
            return true;
        } else if (this.activity.expandedGroup == groupPosition) {
            this.activity.faqListView.collapseGroup(this.activity.expandedGroup);
            this.activity.expandedGroup = -1;
            return true;
        } else {
            // For example, with group 2 open, clicking group 5 collapses 2, expands and selects 5,
            // and stores 5.
            this.activity.faqListView.collapseGroup(this.activity.expandedGroup);
            this.activity.faqListView.expandGroup(groupPosition);
            this.activity.faqListView.setSelectedGroup(groupPosition);
            this.activity.expandedGroup = groupPosition;
            return true;
        }
    }
}
