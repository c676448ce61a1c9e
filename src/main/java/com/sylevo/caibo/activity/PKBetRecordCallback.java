/*
 * Handles issue-selector actions for PKBetRecordActivity. Action 0 takes the chosen ChoiceItem's
 * label as the selected issue, shows it as the title, loads issues when that issue has no data
 * yet, and passes the issue's data and more-data flag to the list helper. Actions 3 and -1 return
 * true; all others return false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.ChoiceItem;

final class PKBetRecordCallback implements BetCallback {
	final PKBetRecordActivity activity;

	PKBetRecordCallback(PKBetRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onAction(int id, Object... params) {
		boolean handled = true;
		if (id == 3) {
			handled = true;
		} else if (id == 0) {
			ChoiceItem item = (ChoiceItem) params[0];
			this.activity.selectedIssue = item.getLabel();
			this.activity.showIssueTitle(this.activity.selectedIssue + "");

			if (this.activity.getIssueData(this.activity.selectedIssue).size() == 0) {
				this.activity.loadIssues();
			}

			this.activity.listHelper.updateData(this.activity.hasMoreData(this.activity.selectedIssue), this.activity.getIssueData(this.activity.selectedIssue));
			handled = false;
		} else if (id == -1) {
		} else {
			handled = false;
		}
		return handled;
	}
}
