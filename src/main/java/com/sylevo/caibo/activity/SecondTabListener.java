/*
 * Clears the second ball column, resets the bet total to zero and redraws that column. In
 * specialMode the first column's items are also replaced with syncFirstColumn's result and
 * redrawn.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SecondTabListener implements View.OnClickListener {
    final ShiShiCaiActivity activity;

    SecondTabListener(ShiShiCaiActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        ShiShiCaiActivity.clearSelections(activity.getBallList(2));
        activity.updateBetTotal(0);
        activity.ballAdapter2.notifyDataSetChanged();
        if (activity.specialMode) {
            activity.ballAdapter1.items = activity.syncFirstColumn();
            activity.ballAdapter1.notifyDataSetChanged();
        }
    }
}
