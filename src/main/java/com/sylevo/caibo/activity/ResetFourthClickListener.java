/*
 * Clears the items that buildMissionItems returns, recomputes the bet money and redraws
 * frontAdapter; the clear acts on whatever list that call hands back.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ResetFourthClickListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ResetFourthClickListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		HappyTenActivity.clearSelection(this.activity.buildMissionItems());
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.frontAdapter.notifyDataSetChanged();
	}
}
