/*
 * A click handler that only dismisses the activity's issueDialog, so no selection in it is
 * applied.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalCancelListenerE implements View.OnClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalCancelListenerE(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.issueDialog.dismiss();
	}
}
