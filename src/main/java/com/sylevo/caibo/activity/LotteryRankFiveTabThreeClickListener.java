package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the items from getBaiList, redraws baiAdapter, then shows the bet money from
 * the cleared state.
 */
final class LotteryRankFiveTabThreeClickListener implements View.OnClickListener {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveTabThreeClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LotteryRankFiveActivity.clearSelection(activity.getBaiList());
        activity.baiAdapter.notifyDataSetChanged();
        activity.refreshBetMoney(activity.getBetMoney());
    }
}
