/*
 * Unchecks the balls of list 6 through uncheckAll, resets the summary with updateBetSummary(0),
 * and notifies ballAdapter6 so the grid redraws.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class TabClickListener6 implements View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	TabClickListener6(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChongQingShiShiCaiActivity.uncheckAll(activity.getBallList(6));
		activity.updateBetSummary(0);
		activity.ballAdapter6.notifyDataSetChanged();
	}
}
