/*
 * Switches the trend pager to the tapped tab and marks only that tab as selected.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class TabClickListener implements View.OnClickListener {

    final GCShuangseqiuActivity activity;

    TabClickListener(final GCShuangseqiuActivity app)
    {
        activity = app;
    }

    @Override
    public final void onClick(final View v) {
        // Every toggle is deselected first, so exactly one ends up selected.
        int i = 0;
        for(int j = activity.tabToggles.length; i < j; i++)
            activity.tabToggles[i].setSelected(false);

        // An id matching none of the three tabs falls back to index 0.
        i = 0;
        int k = v.getId();
        if(k == R.id.mission_ssq_lin_red)
            i = 0;
        else
        if(k == R.id.mission_ssq_lin_blue)
            i = 1;
        else
        if(k == R.id.mission_ssq_lin_data)
            i = 2;
        // The blue tab id gives 1, which selects tabToggles[1] and shows page 1. The array needs
        // at least three toggles.
        activity.tabToggles[i].setSelected(true);
        activity.missionPager.setCurrentItem(i);
    }
}
