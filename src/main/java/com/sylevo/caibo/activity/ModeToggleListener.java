/*
 * Toggles the activity's redeemFlag and restyles quanLayout and its two texts to match, then
 * refreshes the bet money and the confirm button.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class ModeToggleListener implements View.OnClickListener {
	final HappyTenActivity activity;

	ModeToggleListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// When the flag is on, it turns off with the normal background and title text colour. When
		// it is off, it turns on with the pressed background and white text.
		if (this.activity.redeemFlag == Boolean.TRUE) {
			this.activity.redeemFlag = false;
			this.activity.quanLayout.setBackgroundResource(R.drawable.happy10_normal);
			this.activity.quanTv1.setTextColor(this.activity.getResources().getColor(R.color.titletextcolor));
			this.activity.quanTv2.setTextColor(this.activity.getResources().getColor(R.color.titletextcolor));
			// Passes 0 when turning off and 2 when turning on; both branches then call
			// updateConfirmButton(true, false).
			this.activity.refreshBetMoney(0);
			this.activity.updateConfirmButton(true, false);
		} else {
			this.activity.redeemFlag = true;
			this.activity.quanLayout.setBackgroundResource(R.drawable.happy10_press);
			this.activity.quanTv1.setTextColor(this.activity.getResources().getColor(R.color.white1));
			this.activity.quanTv2.setTextColor(this.activity.getResources().getColor(R.color.white1));
			this.activity.refreshBetMoney(2);
			this.activity.updateConfirmButton(true, false);
		}
	}
}
