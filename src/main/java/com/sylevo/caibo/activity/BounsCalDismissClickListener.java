/*
 * Dismisses dltRedBetDialog on click without copying any checked choice into the activity's text
 * fields.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalDismissClickListener implements View.OnClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalDismissClickListener(BounsCalActivity tactivity){
		activity = tactivity;
	}

	@Override
	public void onClick(View v) {
		activity.dltRedBetDialog.dismiss();
	}
}
