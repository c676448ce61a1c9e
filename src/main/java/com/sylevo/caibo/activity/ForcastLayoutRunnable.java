package com.sylevo.caibo.activity;

import android.widget.LinearLayout;

import com.sylevo.fragment.ForcastBaseFragment;

final class ForcastLayoutRunnable implements Runnable
{
	final ForcastActivity activity;
	
	ForcastLayoutRunnable(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.headerHeight = activity.headerView.getHeight();
		// The space the tab group's parent takes beyond the header. For example, parent 300 and
		// header 220 give 80.
		activity.headerOffset = ((LinearLayout) activity.tabGroupView.getParent()).getHeight() - activity.headerHeight;
		// Without an adapter, only the two measurements are stored and no fragment is told.
		if(activity.pagerAdapter != null)
			for(int i = 0; i < activity.pagerAdapter.getFragmentMap().size(); ++ i)
				activity.pagerAdapter.getFragmentMap().valueAt(i).layoutTop(activity.headerHeight, activity.tabGroupView.getHeight());
	}
}
