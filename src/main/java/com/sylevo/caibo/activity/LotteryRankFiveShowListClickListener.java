/*
 * Click listener that opens the draw list for the activity's lottery code, with the name looked up
 * from that code. It builds the same intent as LotteryRankFiveItemClickListener.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class LotteryRankFiveShowListClickListener implements View.OnClickListener {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveShowListClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = LotteryListActivity.createFromLotteryIntent(
                activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));

        activity.startActivity(intent);
    }
}
