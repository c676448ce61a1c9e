/*
 * Supplies the four pages of the match-analysis pager: getItem builds the fragment for a position,
 * passing the position and the activity's current matchId. It then copies in the scroll listener,
 * loading listener and the activity's data callback, and records the fragment in a SparseArray
 * keyed by position. ForcastActivity reads that map to realign scroll positions and to trigger
 * lazy loading. scrollListener and stateListener must be assigned before the pager asks for pages,
 * because each fragment keeps only the values held at its creation.
 */
package com.sylevo.caibo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.sylevo.fragment.ForcastAnalyseFragment;
import com.sylevo.fragment.ForcastBaseFragment;
import com.sylevo.fragment.ForcastJianbaoFragment;
import com.sylevo.fragment.ForcastPeilvFragment;
import com.sylevo.fragment.ForcastRangeFragment;
import com.sylevo.fragment.PullRefreshListener;
import com.sylevo.fragment.ScrollPositionListener;

class ForcastActivity$ForcastPagerAdapter extends FragmentPagerAdapter {
    private SparseArray<ForcastBaseFragment> fragments;
    ScrollPositionListener scrollListener;
    PullRefreshListener stateListener;
    final ForcastActivity activity;

    public ForcastActivity$ForcastPagerAdapter(ForcastActivity activity, FragmentManager fragmentmanager)
    {
        super(fragmentmanager);
        this.activity = activity;
        fragments = new SparseArray<>();
    }

    public final SparseArray<ForcastBaseFragment> getFragmentMap()
    {
        return fragments;
    }

    @Override
    public int getCount()
    {
        // The page count is fixed; getItem maps 0, 1 and 2 to their own fragment types and every
        // other index to the last type.
        return 4;
    }

    @Override
    public Fragment getItem(int i)
    {
        ForcastBaseFragment fragment = null;
        if(i == 0)
            fragment = ForcastAnalyseFragment.newInstance(i, activity.matchId);
        else
        if(i == 1)
            fragment = ForcastRangeFragment.newInstance(i, activity.matchId);
        else
        if(i == 2)
            fragment = ForcastPeilvFragment.newInstance(i, activity.matchId);
        else
            fragment = ForcastJianbaoFragment.newInstance(i, activity.matchId);
        fragment.listener = scrollListener;
        fragment.loadingHelper = stateListener;
        fragment.dataCallback = activity.dataListener;
        // Keyed by position, so a page built again for the same index replaces the earlier entry
        // in the map.
        fragments.put(i, fragment);
        return fragment;
    }
}
