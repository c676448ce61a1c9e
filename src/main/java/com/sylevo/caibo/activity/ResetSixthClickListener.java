/*
 * Clears the getDaItems selections, then recomputes the bet money before redrawing daAdapter, so
 * the total reflects the cleared picks.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ResetSixthClickListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ResetSixthClickListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		HappyTenActivity.clearSelection(this.activity.getDaItems());
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.daAdapter.notifyDataSetChanged();
	}
}
