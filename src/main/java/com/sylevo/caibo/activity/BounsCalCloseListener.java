/*
 * Dismisses the activity's bonusDialog on click and does nothing else.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalCloseListener implements View.OnClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalCloseListener(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bonusDialog.dismiss();
	}
}
