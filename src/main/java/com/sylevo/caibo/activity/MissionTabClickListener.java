/*
 * Maps the tapped tab's view id to a page index: the blue tab is 1, the data tab is 2, and any
 * other id counts as the red tab at 0. It then marks only that tab selected and moves the pager to
 * the same index.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

/**
 * 双色球遗漏页的红球/蓝球/数据标签：只选中被点的标签，并翻到同序号的页。
 */
final class MissionTabClickListener implements View.OnClickListener {
	final GCShuangseqiuActivity activity;

	MissionTabClickListener(GCShuangseqiuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int index = 0;
		int id = view.getId();
		if (id == R.id.mission_ssq_lin_blue) {
			index = 1;
		} else if (id == R.id.mission_ssq_lin_data) {
			index = 2;
		}
		for (int i = 0; i < activity.tabToggles.length; i++) {
			activity.tabToggles[i].setSelected(i == index);
		}
		activity.missionPager.setCurrentItem(index);
	}
}
