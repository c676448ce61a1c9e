/*
 * Unchecks the balls of list 3 through uncheckAll, resets the summary with updateBetSummary(0),
 * and notifies ballAdapter3 so the grid redraws.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class TabClickListener3 implements View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	TabClickListener3(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChongQingShiShiCaiActivity.uncheckAll(activity.getBallList(3));
		activity.updateBetSummary(0);
		activity.ballAdapter3.notifyDataSetChanged();
	}
}
