package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

/**
 * Stores a ball's new checked state on its item. It then switches the clear button's background
 * depending on verifyBetAmount.
 */
final class BallCheckListener implements CompoundButton.OnCheckedChangeListener {
	final PockerBallAdapter adapter;
	final BonusOption item;

	BallCheckListener(PockerBallAdapter adapter, BonusOption item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compButton, boolean result) {
		this.item.setChecked(result);
		// If isSelectionEmpty returns false, the button gets the normal background. If it returns
		// true, it gets the nobtn background.
		if (!this.adapter.activity.isSelectionEmpty())
			this.adapter.activity.clearButton
					.setBackgroundResource(R.drawable.pocker_clear_normal);
		else
			this.adapter.activity.clearButton
					.setBackgroundResource(R.drawable.pocker_clear_nobtn);
	}
}
