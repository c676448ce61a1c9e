/*
 * Unchecks the balls of list 4 through uncheckAll, resets the summary with updateBetSummary(0),
 * and notifies ballAdapter4 so the grid redraws.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class TabClickListener4 implements View.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	TabClickListener4(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChongQingShiShiCaiActivity.uncheckAll(activity.getBallList(4));
		activity.updateBetSummary(0);
		activity.ballAdapter4.notifyDataSetChanged();
	}
}
