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
        // While autoSelectFirst is set, the first ticket of the first non-empty group is selected,
        // and the flag is then cleared, so later messages change nothing. If every group is empty,
        // the flag stays set.
        if(activity.autoSelectFirst && activity.getMatches().size() != 0)
        {
            for(int i = 0; i < activity.getMatches().size(); i++)
            {
                TicketGroup ticketgroup = (TicketGroup)activity.getMatches().get(i);
                if(ticketgroup.getTicketCount() != 0)
                {
                    ticketgroup.getTicket(0).setSelected(true);
                    activity.autoSelectFirst = false;
                    activity.adapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }
}
