package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Click listener that clears the current ball selection through the activity's static
 * resetSelection.
 */
final class NumLotteryResetClickListener implements View.OnClickListener {
	NumLotteryResetClickListener(final NumLotteryActivity activity2) {
		super();
		this.activity = activity2;
	}

	final NumLotteryActivity activity;

	@Override
	public final void onClick(final View v) {
		NumLotteryActivity.hidePlayWay(this.activity);
	}
}
