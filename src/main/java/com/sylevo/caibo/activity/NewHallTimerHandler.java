/*
 * Runs a queued hall request and clears the activity's countdownSent flag for every message.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class NewHallTimerHandler extends Handler
{
    final GCNewHallActivity activity;

    NewHallTimerHandler(GCNewHallActivity gcnewhallactivity)
    {
        activity = gcnewhallactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // message.obj must be non-null for every message, including what 2, because it is
        // converted before the branch.
        String s = message.obj.toString();
        activity.countdownSent = false;
        // What 1 requests status for the string in obj, what 2 requests data, and other values
        // only clear the flag.
        byte byte0 = (byte)message.what;
        if (byte0 == 1)
            activity.requestStatusIfIdle(s);
        else
        if (byte0 == 2)
            activity.requestDataIfIdle(byte0, false);
    }
}
