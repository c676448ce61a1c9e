package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the items from getWanList, redraws wanAdapter, then shows the bet money
 * from the cleared state.
 */
final class LotteryRankFiveTabOneClickListener implements View.OnClickListener {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveTabOneClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LotteryRankFiveActivity.clearSelection(activity.getWanList());
        activity.wanAdapter.notifyDataSetChanged();
        activity.refreshBetMoney(activity.getBetMoney());
    }
}
