/*
 * Calls revertSelections on the activity's issue selector before showing it, so it always opens
 * from its reverted state.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class PKBetRecordClickListener implements View.OnClickListener {
	final PKBetRecordActivity activity;

	PKBetRecordClickListener(PKBetRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.issueSelector.revertSelections();
		this.activity.issueSelector.show();
	}
}
