/*
 * Handler that works only while auto-refresh is on. It finds the first match group that has
 * tickets while the play type is positive, checks that group's first ticket, turns auto-refresh
 * off and refreshes the list.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.app.ticket.TicketGroup;

final class BasketBallRefreshHandler extends Handler
{

    final JingcaiBasketBallActivity activity;

    BasketBallRefreshHandler(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(activity.autoRefresh)
        {
            if(activity.getMatchGroups().size() != 0)
            {
                for(int j = 0; j < activity.getMatchGroups().size(); j++)
                {
                    TicketGroup bettingticketgroup = activity.getMatchGroups().get(j);
                    // The loop stops at the first qualifying group. If no group qualifies,
                    // including every case where the play type is zero or negative, auto-refresh
                    // stays on and a later message tries again.
                    if(bettingticketgroup.getTicketCount() != 0 && activity.playType > 0)
                    {
                        bettingticketgroup.getTicket(0).checked = true;
                        activity.autoRefresh = false;
                        activity.adapter.notifyDataSetChanged();
                        return;
                    }
                }

                return;
            }
        }
    }
}
