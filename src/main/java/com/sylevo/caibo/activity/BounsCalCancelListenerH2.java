/*
 * Dismisses the activity's issueDialog on click and changes no selection or text.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalCancelListenerH2 implements View.OnClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalCancelListenerH2(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.issueDialog.dismiss();
	}
}
