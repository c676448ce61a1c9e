/*
 * Clears every selection in row seven, redraws that row's adapter, and updates the bet money from
 * the new bet count.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SevenStartRowSevenClickListener implements View.OnClickListener {
    final LotterySevenStartActivity activity;

    SevenStartRowSevenClickListener( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void onClick( View view )
    {
        LotterySevenStartActivity.clearSelection( activity.getRowSevenNumbers() );
        activity.rowSevenAdapter.notifyDataSetChanged();
        // The amount passed is twice the bet count, so 2 bets give 4.
        activity.refreshBetMoney( activity.countBets() * 2 );
    }
}
