/*
 * Once the activity is created, adds arg1 times arg2 to its total bet through updateBetCount and
 * logs arg2 and the product; earlier messages are dropped.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.logging.FileLogger;

final class BeiDanTotalHandler extends BaseMessageCallback
{
    final BeiDanActivity activity;

    BeiDanTotalHandler(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(activity.created)
        {
            int i = message.arg1;
            int j = message.arg2;
            // For example arg1 3 and arg2 4 pass totalBet plus 12; the int product wraps on
            // overflow.
            int k = i * j;
            activity.updateBetCount(activity.totalBet + k);
            FileLogger.logDebug("dan total ", (new StringBuilder(" dan total ")).append(j).toString());
            FileLogger.logDebug("dan total ", (new StringBuilder(" the calculated total ")).append(k).toString());
        }
    }
}
