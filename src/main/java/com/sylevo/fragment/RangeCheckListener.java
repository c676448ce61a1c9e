/*
 * Maps the filter radio buttons of ForcastAnalyseFragment onto its matchId: an empty string for
 * all, "host" or "guest". It then reloads.
 */
package com.sylevo.fragment;

import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

final class RangeCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final ForcastAnalyseFragment owner;

    RangeCheckListener(ForcastAnalyseFragment forcastanalysefragment)
    {
        owner = forcastanalysefragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        switch(i)
        {
        case R.id.forcast_analyse_rbtn_all:
            owner.matchId = "";
            break;

        case R.id.forcast_analyse_rbtn_host:
            owner.matchId = "host";
            break;

        case R.id.forcast_analyse_rbtn_guest:
            owner.matchId = "guest";
            break;

        default:
            break;
        }
        // loadData runs on every change, even for an unknown id, which leaves the previous matchId
        // in place.
        owner.loadData();
    }
}
