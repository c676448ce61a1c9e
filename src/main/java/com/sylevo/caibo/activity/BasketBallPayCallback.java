/*
 * Event callback that, for event 0 only, reads the first argument as a boolean through its string
 * form and sets the activity's auto-refresh flag.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BasketBallPayCallback
    implements EventCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallPayCallback(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int i, Object args[])
    {
        if(i == 0)
        {
            // Boolean.parseBoolean gives true only for "true", ignoring case, so any other text
            // turns auto-refresh off.
            boolean flag = Boolean.parseBoolean(args[0].toString());
            activity.setAutoRefresh(flag);
        }
    }
}
