/*
 * Any message, whatever its content, makes the activity update group selection for index 0.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class BeiDanHandler extends Handler
{
    final BeiDanActivity activity;

    BeiDanHandler(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        activity.updateGroupSelection(0);
    }
}
