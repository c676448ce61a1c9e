/*
 * Click handler that opens ForcastLunciActivity for a match's league. On each click it builds an
 * intent from the MatchScore's league id, season, season type and league name, and starts it from
 * the owning ForcastAnalyseFragment.
 */
package com.sylevo.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.ForcastLunciActivity;
import com.sylevo.caibo.match.MatchScore;

final class ForcastLaunchClickListener implements android.view.View.OnClickListener {

    final ForcastAnalyseFragment owner;
    final MatchScore data;

    ForcastLaunchClickListener(ForcastAnalyseFragment forcastanalysefragment, MatchScore matchscore)
    {
        owner = forcastanalysefragment;
        data = matchscore;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = ForcastLunciActivity.createIntent(owner.getActivity(), data.leagueId, data.season, data.seasonType, data.league);
        owner.startActivity(intent);
    }
}
