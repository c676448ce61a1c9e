package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BeiDanRefreshListener
    implements EventCallback
{

    BeiDanRefreshListener(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final void onEvent(int i, Object aobj[])
    {
        // Reloads the current issue only in single mode with select-all off. Otherwise the event
        // does nothing.
        if(!activity.isSelectAll && activity.singleMode)
            activity.refreshIssue(activity.issue);
    }

    final BeiDanActivity activity;
}
