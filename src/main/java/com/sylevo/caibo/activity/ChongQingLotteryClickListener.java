/*
 * Opens the lottery list screen for the activity's current lottery code, passing the name
 * LotteryUtil gives for that code. The clicked view is ignored.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class ChongQingLotteryClickListener implements android.view.View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	ChongQingLotteryClickListener(ChongQingShiShiCaiActivity shishicaiactivity) {
		this.activity = shishicaiactivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
		activity.startActivity(intent);
	}
}
