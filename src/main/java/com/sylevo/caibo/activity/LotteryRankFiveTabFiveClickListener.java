package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the items from getGeList, redraws geAdapter, then shows the bet money from the
 * cleared state.
 */
final class LotteryRankFiveTabFiveClickListener implements View.OnClickListener {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveTabFiveClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LotteryRankFiveActivity.clearSelection(activity.getGeList());
        activity.geAdapter.notifyDataSetChanged();
        activity.refreshBetMoney(activity.getBetMoney());
    }
}
