package com.sylevo.caibo.activity;

import android.view.View;

final class RegisterRetryListener implements View.OnClickListener {

	final RegisterAcitivity activity;

	RegisterRetryListener(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.retryRegister();
		activity.bindLayout.setVisibility(View.VISIBLE);
		activity.bindDialog.dismiss();
	}
}
