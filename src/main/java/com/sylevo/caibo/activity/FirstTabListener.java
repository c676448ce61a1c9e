/*
 * Clears the first ball column, resets the bet total to zero and redraws that column. In
 * specialMode the second column's items are also replaced with syncSecondColumn's result and
 * redrawn.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class FirstTabListener implements View.OnClickListener {
    final ShiShiCaiActivity activity;

    FirstTabListener(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        ShiShiCaiActivity.clearSelections(activity.getBallList(1));
        activity.updateBetTotal(0);
        activity.ballAdapter1.notifyDataSetChanged();
        if (activity.specialMode) {
            activity.ballAdapter2.items = activity.syncSecondColumn();
            activity.ballAdapter2.notifyDataSetChanged();
        }
    }
}
