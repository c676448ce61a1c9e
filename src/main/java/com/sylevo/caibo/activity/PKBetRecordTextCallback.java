/*
 * Passes the first result parameter, cast to String, to PKBetRecordActivity.onMenuItemSelected; a
 * first value that is not a String throws ClassCastException.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class PKBetRecordTextCallback implements ResultCallback {
	final PKBetRecordActivity activity;

	PKBetRecordTextCallback(PKBetRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... params) {
		String phone = (String) params[0];
		PKBetRecordActivity.onMenuItemSelected(this.activity, phone);
	}
}
