/*
 * Click listener that opens BindSinaActivity with key_loginsource '1', restores the username view
 * and dismisses the bankCode popup; the sibling listeners pass '2' and '3'.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class RegisterSinaBindListener implements View.OnClickListener {

	final RegisterAcitivity activity;

	RegisterSinaBindListener(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, BindSinaActivity.class);
		intent.putExtra("key_loginsource", "1");
		activity.startActivity(intent);
		activity.username.setVisibility(View.VISIBLE);
		activity.bankCode.dismiss();
	}
}
