/*
 * Clears the red option selection and updates the money and grids.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ShuangseqiuSecondRefreshListener
    implements android.view.View.OnClickListener
{
    final GCShuangseqiuActivity activity;

    ShuangseqiuSecondRefreshListener(GCShuangseqiuActivity gcshuangseqiuactivity)
    {
        activity = gcshuangseqiuactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.clearSelection(activity.getRedOptions());
        activity.refreshBetMoney(activity.computeBetMoney());
        activity.redAdapter.notifyDataSetChanged();
        // In danMode the drag adapter's items are rebuilt with syncDragTags, so its grid drops the
        // picks that were cleared.
        if (activity.danMode)
        {
            activity.dragAdapter.items = activity.syncDragTags();
            activity.dragAdapter.notifyDataSetChanged();
        }
    }
}
