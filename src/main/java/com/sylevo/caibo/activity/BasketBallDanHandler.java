/*
 * Message callback that only acts while the activity is created. It multiplies the message's two
 * arguments, shows the product as the count, and logs the second argument and the product.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.logging.FileLogger;

final class BasketBallDanHandler extends BaseMessageCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallDanHandler(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(activity.created)
        {
            int i = message.arg1;
            int j = message.arg2;
            // For example, arg1 3 and arg2 4 give a count of 12.
            int k = i * j;
            JingcaiBasketBallActivity.showCount(activity, k);
            FileLogger.logDebug("dan total ", (new StringBuilder(" dan total ")).append(j).toString());
            FileLogger.logDebug("dan total ", (new StringBuilder(" the calculated total ")).append(k).toString());
        }
    }
}
