/*
 * Finishes a refresh: action -1 first drops the pending "400" task for the current issue and play
 * type; then confirm is enabled only with selected matches, the current data is reapplied, the
 * wait logo hidden and message 1 sent to restoreHandler after 500 ms. Always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BeiDanRefreshControlListener
    implements BetCallback
{

    BeiDanRefreshControlListener(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final boolean onAction(int i, Object aobj[])
    {
        if(i == -1)
        {
            BeiDanActivity.clearPendingTask("400", activity.issue, activity.playType);
            activity.pendingTask = null;
        }
        if(activity.countSelectedMatches() <= 0)
            activity.confirmButton.setEnabled(false);
        else
            activity.confirmButton.setEnabled(true);
        activity.applyMatchData(activity.currentData);
        activity.hideLogoWait();
        activity.restoreHandler.sendEmptyMessageDelayed(1, 500L);
        return true;
    }

    final BeiDanActivity activity;
}
