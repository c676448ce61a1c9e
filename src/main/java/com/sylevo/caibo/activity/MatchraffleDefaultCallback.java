/*
 * List callback for the raffle screen whose only behavior is reloading the winner list when the
 * list closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.ListRefreshHelper;

final class MatchraffleDefaultCallback implements ListActionCallback {
    final MatchraffleActivity activity;

    MatchraffleDefaultCallback(MatchraffleActivity matchraffleactivity)
    {
        activity = matchraffleactivity;
    }

    @Override
    public final void onClose()
    {
        // Passes false to requestWinnerList; item selection and opening are ignored.
        activity.requestWinnerList(false);
    }

    @Override
    public final void onItemSelected( ListRefreshHelper listrefreshhelper, View view, int i )
    {
    }

    @Override
    public final void onOpen()
    {
    }
}
