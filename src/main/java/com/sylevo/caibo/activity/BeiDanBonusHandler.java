package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.app.ticket.TicketGroup;

final class BeiDanBonusHandler extends Handler
{
    final BeiDanActivity activity;

    BeiDanBonusHandler(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // Until initialized is set, the first ticket of the first non-empty group is selected,
        // and initialized is then set, so later messages change nothing. If every group is empty,
        // initialized stays unset.
        if(!activity.initialized && activity.getMatches().size() != 0)
        {
            for(int i = 0; i < activity.getMatches().size(); i++)
            {
                TicketGroup ticketgroup = activity.getMatches().get(i);
                if(ticketgroup.getTicketCount() != 0)
                {
                    ticketgroup.getTicket(0).checked = true;
                    activity.initialized = true;
                    activity.adapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }
}
