/*
 * Action 5 sets whether the filter dialog's last group is expanded from the first argument, which
 * must be a non-null Boolean; any other action restarts the idle timer. Returns false in every
 * case.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BeiDanStateListener
    implements BetCallback
{

    BeiDanStateListener(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final boolean onAction(int i, Object aobj[])
    {
        if(i == 5)
            if(((Boolean)aobj[0]).booleanValue())
                activity.filterDialog.setLastGroupExpanded(true);
            else
                activity.filterDialog.setLastGroupExpanded(false);
        else
            activity.startIdleTimer();
        return false;
    }

    final BeiDanActivity activity;
}
