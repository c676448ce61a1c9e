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
        activity.clearSelection(activity.getRedBalls());
        activity.refreshSelection(activity.buildMissionItems());
        activity.redAdapter.notifyDataSetChanged();
        if (activity.dantuoMode)
        {
            activity.dantuoRedAdapter.selection = activity.syncDanRedFromRed();
            activity.dantuoRedAdapter.notifyDataSetChanged();
        }
    }
}
