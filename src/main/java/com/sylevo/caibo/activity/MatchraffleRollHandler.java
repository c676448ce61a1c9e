/*
 * Drives the pig-shuffling roll as a chain of delayed messages at three speeds, using pendingIndex
 * as the step counter. It ends by showing the new pig and starting the raffle with pendingCount.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class MatchraffleRollHandler extends Handler {
    final MatchraffleActivity activity;

    MatchraffleRollHandler(MatchraffleActivity matchraffleactivity)
    {
        activity = matchraffleactivity;
    }

    public final void handleMessage( Message message )
    {
        switch( message.what )
        {
        // Starting from pendingIndex 0, message 1 handles steps 0 to 4 (350 ms apart), message 2
        // steps 5 to 19 (100 ms apart) and message 3 steps 20 to 25 (250 ms apart), 26 shuffles in
        // all; each switch waits 250 ms.
        case 1:
            activity.shufflePig();
            if( activity.pendingIndex < 4 )
                activity.winLotteryHandler.sendEmptyMessageDelayed( 1, 350L );
            else
                activity.winLotteryHandler.sendEmptyMessageDelayed( 2, 250L );
            activity.pendingIndex++;
            break;

        case 2:
            activity.shufflePig();
            if( activity.pendingIndex < 19 )
                activity.winLotteryHandler.sendEmptyMessageDelayed( 2, 100L );
            else
                activity.winLotteryHandler.sendEmptyMessageDelayed( 3, 250L );
            activity.pendingIndex++;
            break;

        case 3:
            activity.shufflePig();
            if( activity.pendingIndex < 25 )
                activity.winLotteryHandler.sendEmptyMessageDelayed( 3, 250L );
            else
            {
                // At step 25 no further message is posted, so the chain stops here.
                MatchraffleActivity.restorePigImage( activity, activity.newPig );
                MatchraffleActivity.startRaffle( activity, activity.pendingCount );
            }
            activity.pendingIndex++;
            break;
        }
    }
}
