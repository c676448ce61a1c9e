/*
 * Clears the second row's selections, recomputes the bet money and redraws the second row.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ResetSecondClickListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ResetSecondClickListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		HappyTenActivity.clearSelection(this.activity.getRowTwoItems());
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.twoAdapter.notifyDataSetChanged();

		// In dan mode the first row also gets a fresh list from syncFirstRow and is redrawn,
		// mirroring the first-row reset.
		if (this.activity.isDanMode) {

			this.activity.oneAdapter.items = this.activity.syncFirstRow();
			this.activity.oneAdapter.notifyDataSetChanged();
		}

	}
}
