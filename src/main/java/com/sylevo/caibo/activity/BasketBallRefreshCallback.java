/*
 * Callback that reloads the basketball match list for any action code and returns false, ignoring
 * its arguments.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BasketBallRefreshCallback
    implements BetCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallRefreshCallback(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        activity.refreshMatchList();
        return false;
    }
}
