/*
 * On click, opens the draw list screen for the activity's current lotteryCode, naming it with
 * LotteryUtil's name for that code, so it always matches the code at click time.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class GCBigLotteryButtonListener implements View.OnClickListener{
	final GCBigLotteryActivity activity;
	GCBigLotteryButtonListener(GCBigLotteryActivity gcBigLotteryActivity){
		activity = gcBigLotteryActivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = LotteryListActivity.createFromLotteryIntent(activity,
				activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
		activity.startActivity(intent);
	}

}
