/*
 * Click listener for clearing row three of the number grid in LotterySevenStartActivity; the
 * clicked view itself is not used.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the list returned by getRowThreeNumbers, then redraws row three and recounts.
 */
final class SevenStartRowThreeClickListener implements android.view.View.OnClickListener {
    final LotterySevenStartActivity activity;

    SevenStartRowThreeClickListener( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void onClick( View view )
    {
        LotterySevenStartActivity.clearSelection( activity.getRowThreeNumbers() );
        activity.rowThreeAdapter.notifyDataSetChanged();
        // refreshBetMoney receives twice the count, so 6 bets give 12, computed after the row is
        // cleared.
        activity.refreshBetMoney( activity.countBets() * 2 );
    }
}
