/*
 * Click listener that starts the activity's openSinaBind flow, then restores the username view and
 * dismisses the bankCode popup.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class RegisterRetryListener implements View.OnClickListener {

	final RegisterAcitivity activity;

	RegisterRetryListener(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openSinaBind();
		activity.username.setVisibility(View.VISIBLE);
		activity.bankCode.dismiss();
	}
}
