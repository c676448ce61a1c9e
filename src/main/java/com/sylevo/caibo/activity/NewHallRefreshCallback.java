/*
 * Runs on every poller tick to keep the hall countdowns moving and redraw the list.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class NewHallRefreshCallback
    implements EventCallback
{
    final GCNewHallActivity activity;

    NewHallRefreshCallback(GCNewHallActivity gcnewhallactivity)
    {
        activity = gcnewhallactivity;
    }

    @Override
    public final void onEvent(int i, Object... aobj)
    {
        // Every tenth tick, allow loading again unless a request is running
        if (activity.poller != null && activity.poller.getTickCount() % 10L == 0L && !activity.requesting)
            activity.loading = false;
        // The value returned by startIdleTimer is passed to tickCountdowns, and the adapter is
        // then told to redraw so the new countdown values show.
        activity.tickCountdowns(activity.startIdleTimer());
        activity.hallAdapter.notifyDataSetChanged();
    }
}
