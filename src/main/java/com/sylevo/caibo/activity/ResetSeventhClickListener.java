/*
 * Clears the getDanItems selections, then recomputes the bet money before redrawing danAdapter, so
 * the total reflects the cleared picks.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ResetSeventhClickListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ResetSeventhClickListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		HappyTenActivity.clearSelection(this.activity.getDanItems());
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.danAdapter.notifyDataSetChanged();
	}
}
