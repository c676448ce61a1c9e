/*
 * Item click listener that ignores which row was clicked and opens the draw list for the
 * activity's lottery code, with the name from LotteryUtil.getLotteryName.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class LotteryRankFiveItemClickListener implements AdapterView.OnItemClickListener {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveItemClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = LotteryListActivity.createFromLotteryIntent(
                activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));

        activity.startActivity(intent);
    }
}
