/*
 * Clears the first row's selections, recomputes the bet money and redraws the first row.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ResetFirstClickListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ResetFirstClickListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		HappyTenActivity.clearSelection(this.activity.getRowOneItems());
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.oneAdapter.notifyDataSetChanged();

		// In dan mode the second row also gets a fresh list from syncSecondRow and is redrawn.
		if (this.activity.isDanMode) {

			this.activity.twoAdapter.items = this.activity.syncSecondRow();
			this.activity.twoAdapter.notifyDataSetChanged();
		}

	}
}
