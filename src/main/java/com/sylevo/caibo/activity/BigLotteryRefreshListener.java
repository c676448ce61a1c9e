/*
 * Clears the red ball selection, updates the bet money shown and redraws the red grid.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BigLotteryRefreshListener
    implements View.OnClickListener
{
    final GCBigLotteryActivity activity;

    BigLotteryRefreshListener(GCBigLotteryActivity gcbiglotteryactivity)
    {
        activity = gcbiglotteryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.clearSelection(activity.getRedBalls());
        activity.refreshBetMoney(activity.getBetMoney());
        activity.redAdapter.notifyDataSetChanged();
        // In dantuo mode the dantuo red list is rebuilt from the plain red balls, so it does not
        // keep picks that were just cleared.
        if (activity.dantuoMode)
        {
            activity.dantuoRedAdapter.items = activity.syncDanRedFromRed();
            activity.dantuoRedAdapter.notifyDataSetChanged();
        }
    }
}
