package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the items from getQianList, redraws qianAdapter, then shows the bet money from
 * the cleared state.
 */
final class LotteryRankFiveTabTwoClickListener implements View.OnClickListener {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveTabTwoClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LotteryRankFiveActivity.clearSelection(activity.getQianList());
        activity.qianAdapter.notifyDataSetChanged();
        activity.refreshBetMoney(activity.getBetMoney());
    }
}
