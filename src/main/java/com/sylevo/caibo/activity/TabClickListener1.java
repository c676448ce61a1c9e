/*
 * Unchecks the balls of list 1 through uncheckAll, resets the summary with updateBetSummary(0),
 * and notifies ballAdapter1 so the grid redraws.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class TabClickListener1 implements View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	TabClickListener1(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChongQingShiShiCaiActivity.uncheckAll(activity.getBallList(1));
		activity.updateBetSummary(0);
		activity.ballAdapter1.notifyDataSetChanged();
	}
}
