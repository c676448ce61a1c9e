/*
 * Mirror of the first-list clear: empties every choice in the second ball list, recomputes the bet
 * amount and redraws it, and in dan mode rebuilds the first list's items from the second.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ClearSecondListClickListener implements android.view.View.OnClickListener {
    ClearSecondListClickListener(SevenHappyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SevenHappyActivity.clearSelection(activity.getSecondBalls());
        activity.refreshBetMoney(activity.getBetMoney());
        activity.danAdapter.notifyDataSetChanged();
        if (activity.isDanMode) {
            activity.redAdapter.items = activity.syncFirstFromSecond();
            activity.redAdapter.notifyDataSetChanged();
        }
    }

    final SevenHappyActivity activity;
}
