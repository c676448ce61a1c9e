/*
 * Click listener for clearing row one of the number grid in LotterySevenStartActivity; the clicked
 * view itself is not used.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the list returned by getRowOneNumbers, then redraws row one and recounts.
 */
final class SevenStartRowOneClickListener implements android.view.View.OnClickListener {
    final LotterySevenStartActivity activity;

    SevenStartRowOneClickListener( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void onClick( View view )
    {
        LotterySevenStartActivity.clearSelection( activity.getRowOneNumbers() );
        activity.rowOneAdapter.notifyDataSetChanged();
        // refreshBetMoney receives twice the count, so 5 bets give 10, computed after the row is
        // cleared.
        activity.refreshBetMoney( activity.countBets() * 2 );
    }
}
