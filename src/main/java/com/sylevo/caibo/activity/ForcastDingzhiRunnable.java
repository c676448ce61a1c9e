/*
 * Reads the saved "forcastdingzhi" preference. When it is 0 or -1, the first pager fragment is
 * lazily loaded; otherwise the pager jumps to page 2.
 */
package com.sylevo.caibo.activity;

import com.sylevo.fragment.ForcastBaseFragment;

final class ForcastDingzhiRunnable implements Runnable
{
	final ForcastActivity activity;

	ForcastDingzhiRunnable(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		final int dingzhi = SharedPrefsUtil.getInt2(activity.context, "forcastdingzhi");
		// -1 is mapped to 0, so stored values -1 and 0 both load the first fragment, while 1
		// selects page 2.
		final boolean showSetting = (dingzhi == -1 ? 0 : dingzhi) == 0;
		
		if(showSetting)
			activity.pagerAdapter.getFragmentMap().valueAt(0).lazyLoad();
		else
			activity.viewPager.setCurrentItem(2);
	}
}
