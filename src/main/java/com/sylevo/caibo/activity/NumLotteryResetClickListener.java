package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Click listener that hides the play-way panel through the activity's static hidePlayWay.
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
