/*
 * Footer click handler that asks the PullToRefreshListView to start a refresh.
 */
package com.zentarex.widget;

import android.view.View;

/**
 * A footer click starts a refresh unless state is already 4.
 */
final class FooterClickListener2 implements View.OnClickListener {

    final PullToRefreshListView list;

    private FooterClickListener2(PullToRefreshListView list) {
        this.list = list;
    }

    /**
     * The byte argument is ignored; it only gives this package-visible constructor a signature
     * distinct from the private one.
     */
    FooterClickListener2(PullToRefreshListView list, byte unused) {
        this(list);
    }

    @Override
    public final void onClick(View view) {
        if (!(list.state == 4)) {
            list.onRefresh();
        }
    }

}
