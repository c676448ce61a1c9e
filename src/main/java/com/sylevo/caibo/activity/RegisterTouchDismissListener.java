/*
 * Touch listener that closes the username suggestion popup on any touch and clears the reference;
 * returning false lets the touch still reach the view.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

final class RegisterTouchDismissListener implements View.OnTouchListener {
	
	final RegisterAcitivity activity;
	
	RegisterTouchDismissListener(RegisterAcitivity acitivity){
		this.activity = acitivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.alertView != null && activity.alertView.isShowing()) {
			activity.alertView.dismiss();
			activity.alertView = null;
		}
		return false;
	}

}
