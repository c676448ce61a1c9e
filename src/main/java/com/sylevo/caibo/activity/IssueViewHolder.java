/*
 * Caches the issue, the three ball texts and the type text of one IssueResultAdapter row.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class IssueViewHolder {
	final HappyPockerActivity activity;
	TextView issueText;
	TextView oneText;
	TextView twoText;
	TextView threeText;
	TextView typeText;

	IssueViewHolder(HappyPockerActivity activity) {
		this.activity = activity;
	}
}
