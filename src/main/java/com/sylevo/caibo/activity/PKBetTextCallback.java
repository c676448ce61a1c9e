/*
 * Casts the first result parameter to String and passes it, with the activity, to
 * PKBetActivity.openMenuItem.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class PKBetTextCallback implements ResultCallback {
	final PKBetActivity activity;

	PKBetTextCallback(PKBetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... params) {
		String phone = (String) params[0];
		PKBetActivity.openMenuItem(this.activity, phone);
	}
}
