/*
 * Click handler that reloads a match's analysis. When the MatchScore's isGjd is "0", it shows the
 * fragment's loading state and sends a request for the play id through the fragment's service
 * callback; any other value ignores the click.
 */
package com.sylevo.fragment;

import android.view.View;

import com.sylevo.caibo.match.MatchScore;
import com.sylevo.caibo.service.RequestSender;

final class ForcastRequestClickListener
    implements android.view.View.OnClickListener
{

    final ForcastAnalyseFragment owner;
    final MatchScore data;

    @Override
    public final void onClick(View view)
    {
        // isGjd must not be null. There is no pending-request check, so each click sends another
        // request.
        if(data.isGjd.equals("0"))
        {
            ForcastAnalyseFragment fragment = owner;
            String s = data.playId;
            fragment.showLoading();
            RequestSender.getInstance().sendAction(fragment.getServiceCallback(), s);
        }
    }

    ForcastRequestClickListener(ForcastAnalyseFragment forcastanalysefragment, MatchScore matchscore)
    {
        owner = forcastanalysefragment;
        data = matchscore;
    }
}
