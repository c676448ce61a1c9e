/*
 * Unchecks the balls of list 2 through uncheckAll, resets the summary with updateBetSummary(0),
 * and notifies ballAdapter2 so the grid redraws.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class TabClickListener2 implements View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	TabClickListener2(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChongQingShiShiCaiActivity.uncheckAll(activity.getBallList(2));
		activity.updateBetSummary(0);
		activity.ballAdapter2.notifyDataSetChanged();
	}
}
