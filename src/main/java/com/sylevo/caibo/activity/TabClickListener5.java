/*
 * Unchecks the balls of list 5 through uncheckAll, resets the summary with updateBetSummary(0),
 * and notifies ballAdapter5 so the grid redraws.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class TabClickListener5 implements View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	TabClickListener5(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChongQingShiShiCaiActivity.uncheckAll(activity.getBallList(5));
		activity.updateBetSummary(0);
		activity.ballAdapter5.notifyDataSetChanged();
	}
}
