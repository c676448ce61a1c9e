/*
 * Unchecks the balls of list 7 through uncheckAll, resets the summary with updateBetSummary(0),
 * and notifies ballAdapter7 so the grid redraws.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class TabClickListener7 implements View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	TabClickListener7(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChongQingShiShiCaiActivity.uncheckAll(activity.getBallList(7));
		activity.updateBetSummary(0);
		activity.ballAdapter7.notifyDataSetChanged();
	}
}
