/*
 * Clears the third row's selections, then recomputes the bet money before redrawing threeAdapter,
 * so the total reflects the cleared picks.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ResetThirdClickListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ResetThirdClickListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		HappyTenActivity.clearSelection(this.activity.getRowThreeItems());
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.threeAdapter.notifyDataSetChanged();
	}
}
