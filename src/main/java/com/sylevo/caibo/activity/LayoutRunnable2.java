/*
 * Lays out the mission chart from missionData: sizes missionView, anchors it below missionHead,
 * sets its offsets and the pager height, then posts the scroll step.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

final class LayoutRunnable2 implements Runnable {
	final HappyTenActivity activity;

	LayoutRunnable2(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		BallLayout layout = this.activity.missionData;
		BallLayout.setViewSize(this.activity.missionView, layout.getTopX()
				+ layout.getBottomX(), layout.getTopY());
		// i is the screen y of missionHead's bottom edge (its top plus its measured height), and j
		// is its screen x.
		int i = BallLayout.getScreenLocation(this.activity.missionHead)[1]
				+ this.activity.missionHead.getMeasuredHeight();
		int j = BallLayout.getScreenLocation(this.activity.missionHead)[0];
		this.activity.missionView.setIssueData(i, j, layout.getTopWidth(),
				layout.getTopHeight(), this.activity.getMissionRows(), 1,
				BallLayout.LAYOUT_TYPE_32);

		this.activity.missionView.setOffsets(
				(int) this.activity.getDimension(R.dimen.mission_ssq_headheight),
				layout.getBottomX());
		this.activity.missionPager.getLayoutParams().height = layout.getTopY();
		// Posting on missionPager lets the scroll read measured sizes after the new height is
		// applied.
		this.activity.missionPager.post(new ScrollAfterLayoutRunnable2(this));
	}
}
