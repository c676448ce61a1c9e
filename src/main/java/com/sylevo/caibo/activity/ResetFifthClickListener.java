package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Clears the getPairItems items, then recomputes the bet amount and redraws the hongtou row.
 */
final class ResetFifthClickListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ResetFifthClickListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		HappyTenActivity.clearSelection(this.activity.getPairItems());
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.hongtouAdapter.notifyDataSetChanged();
	}
}
