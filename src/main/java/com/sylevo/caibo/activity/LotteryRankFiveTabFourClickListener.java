package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the items from getShiList, redraws shiAdapter, then rebuilds the selection text from the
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
        activity.showSelectionText(LotteryRankFiveActivity.buildSelectionText(activity));
    }
}
