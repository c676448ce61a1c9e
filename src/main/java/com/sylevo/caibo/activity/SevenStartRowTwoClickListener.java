/*
 * Click listener for clearing row two of the number grid in LotterySevenStartActivity; the clicked
 * view itself is not used.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the list returned by getRowTwoNumbers, then redraws row two and recounts.
 */
final class SevenStartRowTwoClickListener implements View.OnClickListener {
    final LotterySevenStartActivity activity;

    SevenStartRowTwoClickListener( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void onClick( View view )
    {
        LotterySevenStartActivity.clearSelection( activity.getRowTwoNumbers() );
        activity.rowTwoAdapter.notifyDataSetChanged();
        // refreshBetMoney receives twice the count, so 1 bet gives 2, computed after the row is
        // cleared.
        activity.refreshBetMoney( activity.countBets() * 2 );
    }
}
