/*
 * Click listener that restores the username view's visibility and dismisses the bankCode popup
 * without starting any bind screen.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class RegisterDismissListener implements View.OnClickListener {

	final RegisterAcitivity activity;

	RegisterDismissListener(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.username.setVisibility(View.VISIBLE);
		this.activity.bankCode.dismiss();
	}
}
