/*
 * Loads another page of the selected issue whenever the list is scrolled to its last item.
 */
package com.sylevo.caibo.activity;

import android.widget.AbsListView;

final class GuoGuanScrollListener implements AbsListView.OnScrollListener {

    final GuoGuanTongJiActivity activity;

    /**
     * The byte argument is ignored; it only forwards to the other constructor.
     */
    GuoGuanScrollListener(final GuoGuanTongJiActivity app, final byte byte0)
    {
        this(app);
    }

    GuoGuanScrollListener(final GuoGuanTongJiActivity app)
    {
        activity = app;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // This fires on every scroll callback while the end is visible. For example, first 10 plus
        // visible 6 reaches a total of 16. An empty list also matches, because 0 + 0 >= 0.
        if(firstVisibleItem + visibleItemCount >= totalItemCount)
            GuoGuanTongJiActivity.loadPage(activity, activity.selectedIssue);
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }
}
