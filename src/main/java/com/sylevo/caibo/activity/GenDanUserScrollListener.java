/*
 * Asks GenDanUserListActivity for the next page whenever the list shows its last item.
 */
package com.sylevo.caibo.activity;

import android.widget.AbsListView;

final class GenDanUserScrollListener implements AbsListView.OnScrollListener {

    final GenDanUserListActivity activity;

    GenDanUserScrollListener(final GenDanUserListActivity app)
    {
        activity = app;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // This fires on every scroll callback while the end is visible. For example, first 8 plus
        // visible 5 reaches a total of 13. An empty list also matches, because 0 + 0 >= 0.
        if(firstVisibleItem + visibleItemCount >= totalItemCount)
            activity.loadNextPage();
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }
}
