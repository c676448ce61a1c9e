/*
 * Clears every selection in row four, redraws that row's adapter, and updates the bet money from
 * the new bet count.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SevenStartRowFourClickListener implements View.OnClickListener {
    final LotterySevenStartActivity activity;

    SevenStartRowFourClickListener( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void onClick( View view )
    {
        LotterySevenStartActivity.clearSelection( activity.getRowFourNumbers() );
        activity.rowFourAdapter.notifyDataSetChanged();
        // The amount passed is twice the bet count, so 4 bets give 8.
        activity.refreshBetMoney( activity.countBets() * 2 );
    }
}
