/*
 * Switches mission tabs by deselecting every tab, then selecting the one that matches the clicked
 * view's id.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class BigLotteryTabClickListener
    implements android.view.View.OnClickListener
{
    final GCBigLotteryActivity activity;

    BigLotteryTabClickListener(GCBigLotteryActivity gcbiglotteryactivity)
    {
        activity = gcbiglotteryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        int j = activity.missionTabs.length;
        for (int i = 0; i < j; i++)
            activity.missionTabs[i].setSelected(false);

        int k = view.getId();
        // Red maps to 0, blue to 1 and data to 2; any other id falls back to 0.
        int l = 0;
        if (k != R.id.mission_dlt_lin_red)
            if (k == R.id.mission_dlt_lin_blue)
                l = 1;
            else
            if (k == R.id.mission_dlt_lin_data)
                l = 2;
        // The tab array and the pager pages must share this order, because the same index selects
        // both.
        activity.missionTabs[l].setSelected(true);
        activity.missionPager.setCurrentItem(l);
    }
}
