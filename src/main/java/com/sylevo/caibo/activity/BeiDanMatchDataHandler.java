/*
 * Merges match data from a BettingGameInfo message into the tickets the activity already shows.
 * Each match line is split into fields and parsed into a temporary ticket; every shown ticket with
 * the same summary then takes its notes for play type 5, or the whole of field 9 as raw odds text
 * for other play types. The list is redrawn once after all lines are merged.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.response.BettingGameInfo;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.TicketGroup;

final class BeiDanMatchDataHandler extends BaseMessageCallback
{
    final BeiDanActivity activity;

    BeiDanMatchDataHandler(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // Messages that arrive before the activity is created, or that carry another kind of
        // object, are dropped without a redraw.
        if(activity.created && (message.obj != null && (message.obj instanceof BettingGameInfo)))
        {
            BettingGameInfo bettinggameinfo = (BettingGameInfo)message.obj;
            if(bettinggameinfo.matches != null)
            {
                if(activity.playType == 5)
                {
                    for(int i = 0; i < bettinggameinfo.matches.size(); i++)
                    {
                        BetTicket betticket = new BetTicket();
                        // split takes a regex, so the pipes are escaped: "a||b||...||x,y,z" yields
                        // fields where index 9 is "x,y,z". A line with fewer than 10 fields throws
                        // at index 9.
                        String as[] = bettinggameinfo.matches.get(i).split("\\|\\|");
                        BeiDanActivity.fillMatchFields(betticket, as);
                        String as1[] = as[9].split(",");
                        int j = as1.length;
                        // Missing comma parts stay at the new ticket's defaults, and those
                        // defaults are still copied, so "x" alone sets betNote to "x" and
                        // overwrites passNote and matchNote with defaults.
                        if(j > 0)
                            betticket.betNote = as1[0];
                        if(j > 1)
                            betticket.passNote = as1[1];
                        if(j > 2)
                            betticket.matchNote = as1[2];
                        for(int k = 0; k < activity.getMatches().size(); k++)
                        {
                            TicketGroup ticketgroup = activity.getMatches().get(k);
                            int m = 0;
                            while(m < ticketgroup.getTicketCount()) 
                            {
                                BetTicket betticket1 = ticketgroup.getTicket(m);
                                // Every group is scanned to the end, so a summary present in
                                // several groups updates each copy.
                                if(betticket1.summary.equals(betticket.summary))
                                {
                                    betticket1.betNote = betticket.betNote;
                                    betticket1.matchNote = betticket.matchNote;
                                    betticket1.passNote = betticket.passNote;
                                }
                                m++;
                            }
                        }

                    }

                } else
                {
                    for(int l = 0; l < bettinggameinfo.matches.size(); l++)
                    {
                        BetTicket betticket2 = new BetTicket();
                        String as2[] = bettinggameinfo.matches.get(l).split("\\|\\|");
                        BeiDanActivity.fillMatchFields(betticket2, as2);
                        for(int i1 = 0; i1 < activity.getMatches().size(); i1++)
                        {
                            TicketGroup ticketgroup1 = activity.getMatches().get(i1);
                            int j1 = 0;
                            while(j1 < ticketgroup1.getTicketCount()) 
                            {
                                BetTicket betticket3 = ticketgroup1.getTicket(j1);
                                // For other play types, a matching ticket's codes are cleared and
                                // the whole of field 9 becomes its rawText (the odds list getCodeArray splits).
                                if(betticket3.summary.equals(betticket2.summary))
                                {
                                    betticket3.clearCodeArray();
                                    betticket3.rawText = as2[9];
                                }
                                j1++;
                            }
                        }

                    }

                }
                // The redraw happens even when no summary matched.
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
