package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the items from getRowSixNumbers, redraws rowSixAdapter, then shows the bet money.
 */
final class LotterySevenStartTabClickListener implements View.OnClickListener {
    final LotterySevenStartActivity activity;

    LotterySevenStartTabClickListener(LotterySevenStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LotterySevenStartActivity.clearSelection(activity.getRowSixNumbers());
        activity.rowSixAdapter.notifyDataSetChanged();
        activity.refreshBetMoney(activity.countBets() * 2);
    }
}
