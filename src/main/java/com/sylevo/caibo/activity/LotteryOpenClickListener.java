/*
 * Opens the draw list for HappyPockerActivity's current lottery code, titled with that code's
 * lottery name, on any tap of the attached view.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class LotteryOpenClickListener implements View.OnClickListener {
    final HappyPockerActivity activity;

    LotteryOpenClickListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
        activity.startActivity(intent);
    }
}
