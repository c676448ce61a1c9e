/*
 * Clears every selection in row five, redraws that row's adapter, and updates the bet money from
 * the new bet count.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SevenStartRowFiveClickListener implements android.view.View.OnClickListener {
    final LotterySevenStartActivity activity;

    SevenStartRowFiveClickListener( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void onClick( View view )
    {
        LotterySevenStartActivity.clearSelection( activity.getRowFiveNumbers() );
        activity.rowFiveAdapter.notifyDataSetChanged();
        // The amount passed is twice the bet count, so 3 bets give 6.
        activity.refreshBetMoney( activity.countBets() * 2 );
    }
}
