/*
 * Click listener on a raffle pig view. It reads the pig's index tag and resets the roll state. For
 * index 7 it picks a random result, then either shows a tip or starts the roll.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.Random;

final class MatchrafflePigClickListener implements android.view.View.OnClickListener {
    final TextView view;
    final MatchraffleActivity activity;

    MatchrafflePigClickListener(MatchraffleActivity matchraffleactivity, TextView textview)
    {
        activity = matchraffleactivity;
        view = textview;
    }

    public final void onClick( View view1 )
    {
        // The tag must be an integer string; a missing tag or a non-number throws here.
        activity.pendingCount = Integer.parseInt( view.getTag( R.id.tag_matchraffle_pigindex ).toString() );
        activity.pendingIndex = 0;
        // Every click clears these counters, even when the index is not 7 and nothing else
        // happens.
        activity.newPig = 0;
        activity.lastPig = 0;
        if( activity.pendingCount == 7 )
        {
            // Gives 0 to 14, which the roll handler later passes to startRaffle; it is drawn even
            // when a request is in progress.
            activity.pendingCount = ( new Random() ).nextInt( 15 );
            if( !activity.isRequesting )
            {
                // Integral below 100 is checked before remaining chances, so a user short of both
                // sees only this first tip.
                if( activity.integral < 100 )
                {
                    activity.getTipDialog().setAlarmTitle("\u63D0\u793A");
                    activity.getTipDialog().setAlarmMessage("\u60A8\u7684\u79EF\u5206\u4E0D\u8DB3");
                    activity.getTipDialog().setSmallMessage("");
                    activity.getTipDialog().show();
                    // Message 0 on raffleHandler, 3000 ms later, is what closes this tip.
                    activity.raffleHandler.sendEmptyMessageDelayed( 0, 3000L );
                } else
                if( activity.raffleCount <= 0 )
                {
                    activity.getTipDialog().setAlarmTitle("\u63D0\u793A");
                    activity.getTipDialog().setAlarmMessage("\u4ECA\u5929\u7684\u673A\u4F1A\u7528\u5B8C\u4E86,\u660E\u5929\u518D\u6765\u5427");
                    activity.getTipDialog().setSmallMessage("");
                    activity.getTipDialog().show();
                    activity.raffleHandler.sendEmptyMessageDelayed( 0, 3000L );
                } else
                {
                    // Message 1 starts the roll, which counts its steps in the pendingIndex reset
                    // above.
                    activity.winLotteryHandler.sendEmptyMessage( 1 );
                }
            }
        }
    }
}
