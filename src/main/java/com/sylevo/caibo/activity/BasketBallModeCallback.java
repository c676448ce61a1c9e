/*
 * Event callback that disables the play-type dialog's second adapter for event 6 and enables it
 * for every other event code. Its arguments are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BasketBallModeCallback
    implements EventCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallModeCallback(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int i, Object args[])
    {
        if(i == 6)
            activity.playTypeDialog.setSecondAdapterEnabled(false);
        else
            activity.playTypeDialog.setSecondAdapterEnabled(true);
    }
}
