/*
 * Sets ForcastAnalyseFragment's dataType from the checked radio button, "0" for all matches and
 * "1" for the current match, then reloads.
 */
package com.sylevo.fragment;

import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

final class ResultCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final ForcastAnalyseFragment owner;

    ResultCheckListener(ForcastAnalyseFragment forcastanalysefragment)
    {
        owner = forcastanalysefragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        switch(i)
        {
        case R.id.forcast_analyse_rbtn_allmatch:
            owner.dataType = "0";
            break;

        case R.id.forcast_analyse_rbtn_curmatch:
            owner.dataType = "1";
            break;

        default:
            break;
        }
        // An unknown id leaves dataType unchanged but still triggers a reload.
        owner.loadData();
    }
}
