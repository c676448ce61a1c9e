/*
 * Maps the four radio buttons of a ForcastTab to pager pages 0 to 3, in the order zhanji, range,
 * peilv, jianbao.
 */
package com.zentarex.widget;

import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

final class ForcastTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final ForcastTab	tab;
	
	
	ForcastTabCheckListener(ForcastTab tab)
	{
		this.tab = tab;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Checks are ignored while the tab has no pager, and unknown ids leave the page unchanged.
		if (tab.pager != null)
		{
			switch (checkedId)
			{
				case R.id.forcast_tab_rbtn_zhanji:
					tab.pager.setCurrentItem(0);
					break;
				case R.id.forcast_tab_rbtn_range:
					tab.pager.setCurrentItem(1);
					break;
				case R.id.forcast_tab_rbtn_peilv:
					tab.pager.setCurrentItem(2);
					break;
				case R.id.forcast_tab_rbtn_jianbao:
					tab.pager.setCurrentItem(3);
					break;
			}
		}
	}
	
}
