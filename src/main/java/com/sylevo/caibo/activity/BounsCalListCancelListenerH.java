/*
 * Closes ssqBlueHitDialog on click; the checked marks stay as they are, and no text field is
 * updated.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListCancelListenerH implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListCancelListenerH(BounsCalActivity tactivity){
		activity = tactivity;
	}
	@Override
	public void onClick(View v) {
		activity.ssqBlueHitDialog.dismiss();
	}
}
