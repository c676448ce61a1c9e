/*
 * Handles the answer in the give-up confirmation opened by MatchraffleGiveUpDialogListener,
 * updating isFirst on the raffle activity through the parent listener.
 */
package com.sylevo.caibo.activity;

final class MatchraffleGiveUpConfirmListener implements com.zentarex.control.BetCallback {
    final MatchraffleGiveUpDialogListener parent;

    MatchraffleGiveUpConfirmListener(MatchraffleGiveUpDialogListener matchraffledefaultdialoglistener)
    {
        parent = matchraffledefaultdialoglistener;
    }

    @Override
    public final boolean onAction( int i, Object... aobj )
    {
        // Result 0 cancels the activity's confirm dialog and sets isFirst true; -1 only sets
        // isFirst false; every result returns true.
        if( i == 0 )
        {
            parent.activity.isFirst = true;
            parent.activity.getConfirmDialog().cancel();
        } else
        if( i == -1 )
        {
            parent.activity.isFirst = false;
        }
        return true;
    }
}
