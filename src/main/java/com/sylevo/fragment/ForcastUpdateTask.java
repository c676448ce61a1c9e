/*
 * Runnable that applies a loaded MatchDetail2 to a ForcastAnalyseFragment. In order, it binds the
 * header, marks the data as loaded, posts message 0 to the fragment's handler and hides the
 * loading state.
 */
package com.sylevo.fragment;

import com.sylevo.caibo.match.MatchDetail2;

final class ForcastUpdateTask
    implements Runnable
{

    final ForcastAnalyseFragment owner;
    final MatchDetail2 data;

    @Override
    public final void run()
    {
        owner.bindHeader(data);
        owner.dataLoaded = true;
        owner.handler.sendEmptyMessage(0);
        owner.hideLoading();
    }

    ForcastUpdateTask(ForcastAnalyseFragment forcastanalysefragment, MatchDetail2 matchdetail2)
    {
        owner = forcastanalysefragment;
        data = matchdetail2;
    }
}
