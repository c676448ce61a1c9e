/*
 * Clears every choice in the first ball list, recomputes the bet amount and redraws the list; in
 * dan mode it also rebuilds the second list's items from the first so the two lists stay
 * consistent.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ClearFirstListClickListener implements android.view.View.OnClickListener {
    ClearFirstListClickListener(SevenHappyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SevenHappyActivity.clearSelection(activity.getFirstBalls());
        activity.refreshBetMoney(activity.getBetMoney());
        activity.redAdapter.notifyDataSetChanged();
        if (activity.isDanMode) {
            activity.danAdapter.items = activity.syncSecondFromFirst();
            activity.danAdapter.notifyDataSetChanged();
        }
    }

    final SevenHappyActivity activity;
}
