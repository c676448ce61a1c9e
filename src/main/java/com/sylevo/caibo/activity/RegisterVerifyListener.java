/*
 * Click listener whose only action is calling the activity's requestWechatLogin.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class RegisterVerifyListener implements View.OnClickListener {

	final RegisterAcitivity activity;

	RegisterVerifyListener(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void onClick(View v) {
		activity.requestWechatLogin();
	}

}
