/*
 * Passes the first result parameter, cast to String, together with the activity to
 * PKLotteryRankActivity.onMenuItemSelected.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class PKLotteryRankTextCallback implements ResultCallback {
	final PKLotteryRankActivity activity;

	PKLotteryRankTextCallback(PKLotteryRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object... params) {
		String phone = (String) params[0];
		PKLotteryRankActivity.onMenuItemSelected(this.activity, phone);
	}
}
