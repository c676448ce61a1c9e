package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the items from getRowSixNumbers, redraws rowSixAdapter, then rebuilds the selection text.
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
        activity.showSelectionText(LotterySevenStartActivity.buildSelectionText(activity));
    }
}
