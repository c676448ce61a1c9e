/*
 * Tapping any item opens the draw list screen for the activity's current lotteryCode and its name;
 * the tapped position and id are ignored, so every row leads to the same screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class FuCai3DLotteryItemClickListener implements
		AdapterView.OnItemClickListener {
	final FuCai3DActivity activity;
	FuCai3DLotteryItemClickListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent=LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
		activity.startActivity(intent);
	}
}
