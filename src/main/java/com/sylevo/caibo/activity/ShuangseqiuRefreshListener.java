/*
 * Clears the blue option selection, updates the bet money and redraws the blue grid.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ShuangseqiuRefreshListener
    implements android.view.View.OnClickListener
{
    final GCShuangseqiuActivity activity;

    ShuangseqiuRefreshListener(GCShuangseqiuActivity gcshuangseqiuactivity)
    {
        activity = gcshuangseqiuactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The selection is cleared first so that computeBetMoney counts no blue balls.
        activity.clearSelection(activity.getBlueOptions());
        activity.refreshBetMoney(activity.computeBetMoney());
        activity.blueAdapter.notifyDataSetChanged();
    }
}
