/*
 * Event callback that enables or disables the play-type dialog's second adapter from its first
 * argument, parsed as a boolean. Any text other than "true", ignoring case, disables the adapter.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BasketBallSwitchCallback
    implements EventCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallSwitchCallback(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int i, Object args[])
    {
        boolean flag = Boolean.parseBoolean(args[0].toString());
        activity.playTypeDialog.setSecondAdapterEnabled(flag);
    }
}
