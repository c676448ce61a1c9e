/*
 * Opens the lottery list for the activity's current lottery code on any item click. The position,
 * id and views are ignored, so every row leads to the same screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class ChongQingLotteryItemClickListener implements AdapterView.OnItemClickListener {
	final ChongQingShiShiCaiActivity activity;

	ChongQingLotteryItemClickListener(
			ChongQingShiShiCaiActivity shishicaiactivity) {
		this.activity = shishicaiactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		Intent intent = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
		activity.startActivity(intent);
	}
}
