/*
 * Message callback for match list replies. While the activity is created, it clears the requesting
 * flag. For what 0 with a non-null obj and arg1 1049, it appends the matches and passes arg2
 * along.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

final class BasketBallOrderHandler extends BaseMessageCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallOrderHandler(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(activity.created)
        {
            // The flag is cleared before the message is inspected, so every reply ends the
            // in-progress state, including replies that are not appended.
            activity.isRequesting = false;
            if(message.what == 0)
            {
                if(message.obj != null && message.arg1 == 1049)
                {
                    JingcaiBasketBallActivity.appendMatches(activity, message, message.arg2);
                }
            }
        }
    }
}
