/*
 * Click listener that opens the lottery list screen for the activity's current lotteryCode,
 * passing the code and its display name from LotteryUtil to LotteryListActivity's intent factory.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class OpenLotteryListClickListener implements android.view.View.OnClickListener {
    OpenLotteryListClickListener(SevenHappyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
        activity.startActivity(intent);
    }

    final SevenHappyActivity activity;
}
