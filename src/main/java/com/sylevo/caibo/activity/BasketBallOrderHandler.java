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
            activity.isRequesting = false;
            if(message.what == 0)
            {
                int i = message.arg1;
                if(message.obj != null && i == 1049)
                {
                    int j = message.arg2;
                    JingcaiBasketBallActivity.appendMatches(activity, message, j);
                }
            }
        }
    }
}
