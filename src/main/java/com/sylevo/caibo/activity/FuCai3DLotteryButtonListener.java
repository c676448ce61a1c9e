/*
 * On click, opens the draw list screen for the activity's current lotteryCode, with the display
 * name looked up from that same code.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class FuCai3DLotteryButtonListener implements View.OnClickListener{
	final FuCai3DActivity activity;
	FuCai3DLotteryButtonListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent=LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
		activity.startActivity(intent);
	}
}
