package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the items from getShiList, redraws shiAdapter, then shows the bet money from the
 * cleared state.
 */
final class LotteryRankFiveTabFourClickListener implements View.OnClickListener {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveTabFourClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LotteryRankFiveActivity.clearSelection(activity.getShiList());
        activity.shiAdapter.notifyDataSetChanged();
        activity.refreshBetMoney(activity.getBetMoney());
    }
}
