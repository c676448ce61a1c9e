/*
 * Clears the dantuo blue selection and updates the bet money shown.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BigLotteryRefreshClickListener implements View.OnClickListener
{
    final GCBigLotteryActivity activity;

    BigLotteryRefreshClickListener(GCBigLotteryActivity gcbiglotteryactivity)
    {
        activity = gcbiglotteryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The selection is cleared before the money is recomputed, so the total already leaves out
        // the cleared balls.
        activity.clearSelection(activity.getDantuoBlueBalls());
        activity.refreshBetMoney(activity.getBetMoney());
        activity.dantuoBlueAdapter.notifyDataSetChanged();
        // In dantuo mode the plain blue list is rebuilt from the dantuo blue balls, so both grids
        // show the same picks.
        if (activity.dantuoMode)
        {
            activity.blueAdapter.items = activity.syncBlueFromDanBlue();
            activity.blueAdapter.notifyDataSetChanged();
        }
    }
}
