/*
 * Opens LotteryListActivity for the activity's current lotteryCode, passing the name that
 * LotteryUtil gives for that code.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class LotteryListButtonListener implements View.OnClickListener {
	final HappyTenActivity activity;

	LotteryListButtonListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The code is read at click time, so a change to lotteryCode after setup is picked up.
		Intent intent = LotteryListActivity.createFromLotteryIntent(this.activity, this.activity.lotteryCode,
				LotteryUtil.getLotteryName(this.activity.lotteryCode));
		this.activity.startActivity(intent);
	}
}
