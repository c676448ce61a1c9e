/*
 * Turns the east and west radio buttons of the standings screen into page changes on
 * LeagueRankActivity.viewPager. East shows page 0 and west shows page 1, and any other checked id
 * is ignored.
 */
package com.sylevo.caibo.activity;

import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

/**
 * 排名页面分组选择响应
 */
final class LeagueRankGroupListener implements RadioGroup.OnCheckedChangeListener
{
	final LeagueRankActivity activity;
	
	LeagueRankGroupListener(LeagueRankActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.leaguerank_rbtn_east:
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.leaguerank_rbtn_west:
			activity.viewPager.setCurrentItem(1);
			break;
		}
	}
}
