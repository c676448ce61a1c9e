/*
 * Shows the raffle result once the activity is created. Each message hides the after-raffle layout
 * and restores the pig views. Message 1 also fills and opens the confirm dialog.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MatchrafflePrizeHandler extends Handler {
    final MatchraffleActivity activity;

    MatchrafflePrizeHandler(MatchraffleActivity matchraffleactivity)
    {
        activity = matchraffleactivity;
    }

    public final void handleMessage( Message message )
    {
        // Nothing happens while created is false.
        if( activity.created )
        {
            activity.afterRaffleLayout.setVisibility( View.GONE );
            MatchraffleActivity.restorePigViews( activity );
            if( message.what == 1 )
            {
                // obj must be a String array of at least three entries: small message, main
                // message and OK button text, in that order.
                String as[] = (String [])message.obj;
                activity.getConfirmDialog().setAlarmTitle("\u5956\u54C1");
                activity.getConfirmDialog().setSmallMessage(as[0]);
                activity.getConfirmDialog().setAlarmMessage(as[1]);
                activity.getConfirmDialog().setOkText(as[2]);
                activity.getConfirmDialog().show();
            }
        }
    }
}
