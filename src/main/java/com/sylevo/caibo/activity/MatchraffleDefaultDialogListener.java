/*
 * Bet callback that ignores its result code and arguments and returns true from every onAction
 * call.
 */
package com.sylevo.caibo.activity;

final class MatchraffleDefaultDialogListener implements com.zentarex.control.BetCallback {
    final MatchraffleActivity activity;

    MatchraffleDefaultDialogListener(MatchraffleActivity matchraffleactivity)
    {
        activity = matchraffleactivity;
    }

    @Override
    public final boolean onAction( int i, Object... aobj )
    {
        return true;
    }
}
