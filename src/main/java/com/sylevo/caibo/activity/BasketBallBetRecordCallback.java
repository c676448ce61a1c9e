/*
 * Reacts to the dialog shown after a basketball QR order. On code 0 it opens the bet record detail
 * screen for the order's result text and closes this screen. On code -1, when the stored addict
 * switch is "1", it sends an addiction check request for the stored login name. Any other code
 * does nothing, and every code returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import android.content.Intent;

import com.sylevo.lottery.bet.SystemTimeResponse;
import com.sylevo.app.request.RequestBuilder;
import com.zentarex.control.BetCallback;

final class BasketBallBetRecordCallback
    implements BetCallback
{

    final JingCaiBasketBallQRActivity activity;
    final SystemTimeResponse order;

    BasketBallBetRecordCallback(JingCaiBasketBallQRActivity activity, SystemTimeResponse systemtimeresponse)
    {
        this.activity = activity;
        order = systemtimeresponse;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        if(i == 0)
        {
            Intent intent = null;
            // The flag passed to the record screen is true exactly when isHemai() is true; the two
            // branches differ in nothing else.
            if(activity.isHemai())
            {
                intent = MyBetRecordInfoActivity.createIntent(activity.context, order.resultText, Boolean.valueOf(true));
            } else
            {
                intent = MyBetRecordInfoActivity.createIntent(activity.context, order.resultText, Boolean.valueOf(false));
            }
            activity.startActivity(intent);
            activity.finish();
        }
        // equals is called directly on getString2's result, so that result must not be null here.
        if(i == -1 && SharedPrefsUtil.getString2(activity.context, "addictSwitch").equals("1"))
        {
            JingCaiBasketBallQRActivity basketballqractivity = activity;
            String s = SharedPrefsUtil.getString2(basketballqractivity, "loginUsername");
            // The request is tagged with the activity's class name, and its reply goes to the
            // activity's data callback.
            basketballqractivity.requestSender.send(basketballqractivity.getClass().getName(), RequestBuilder.buildAddictCheck(basketballqractivity.getDataCallback(), ClientConfig.getInstance(), s));
        }
        return true;
    }
}
