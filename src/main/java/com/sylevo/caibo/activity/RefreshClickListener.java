/*
 * Clears the red-ball selection, recomputes and shows the bet money, and refreshes the red grid.
 */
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
        // The selection is cleared before computeBetMoney runs, so the money shown matches the
        // emptied selection.
        GCShuangseqiuActivity.clearSelection(activity.getRedOptions());
        activity.refreshBetMoney(activity.computeBetMoney());
        activity.redAdapter.notifyDataSetChanged();
        // In dan-tuo mode the drag balls are re-marked from the red selection.
        if(activity.danMode)
        {
            activity.dragAdapter.items = activity.syncDragTags();
            activity.dragAdapter.notifyDataSetChanged();
        }
    }
}
