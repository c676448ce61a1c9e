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
        // Reloads the current issue only in single mode with no submit running. Otherwise the event
        // does nothing.
        if(!activity.isSubmitting && activity.singleMode)
            activity.requestMatches(activity.issue, false, false);
    }

    final BeiDanActivity activity;
}
