/*
 * Handler that resets the basketball screen's group selection to index 0 on every message,
 * whatever its what, arg or obj values.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class BasketBallDelayHandler extends Handler
{

    final JingcaiBasketBallActivity activity;

    BasketBallDelayHandler(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        JingcaiBasketBallActivity.onGroupSelectionChanged(activity, 0);
    }
}
