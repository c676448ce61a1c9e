/*
 * Bet callback that accepts every action: onAction returns true for any result code and arguments
 * without touching the activity.
 */
package com.sylevo.caibo.activity;

final class MatchraffleCancelDialogListener implements com.zentarex.control.BetCallback {
    final MatchraffleActivity activity;

    MatchraffleCancelDialogListener(MatchraffleActivity matchraffleactivity)
    {
        activity = matchraffleactivity;
    }

    @Override
    public final boolean onAction( int i, Object... aobj )
    {
        return true;
    }
}
