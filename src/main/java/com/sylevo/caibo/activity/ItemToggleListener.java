/*
 * Flips the checked state of the BonusOption kept in the clicked view's tag, then updates the bet
 * money and redraws all adapters.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BonusOption;

final class ItemToggleListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ItemToggleListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		BonusOption option = (BonusOption) view.getTag();
		if (option.isChecked()) {
			option.setChecked(false);
		} else {
			option.setChecked(true);
		}
		// The state changes first, so getBetMoney sees the new selection.
		this.activity.refreshBetMoney(this.activity.getBetMoney());
		this.activity.notifyAllAdapters();
	}
}
