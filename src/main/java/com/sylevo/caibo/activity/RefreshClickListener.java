package com.sylevo.caibo.activity;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    final GCShuangseqiuActivity activity;

    RefreshClickListener(final GCShuangseqiuActivity app)
    {
        activity = app;
    }

    @Override
    public final void onClick(final View v) {
        // Only red options are cleared. Money is recomputed after clearing, so it reflects the
        // empty selection.
        GCShuangseqiuActivity.clearSelection(activity.getRedOptions());
        activity.updateMoneyText(activity.getBetMoney());
        activity.redAdapter.notifyDataSetChanged();
        // The data summary is rebuilt only when the activity has a data tab.
        if(activity.hasDataTab)
        {
            activity.dataAdapter.lastDrawNumText = activity.getDataSummary();
            activity.dataAdapter.notifyDataSetChanged();
        }
    }
}
