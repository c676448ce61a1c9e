/*
 * Applies the choice from ssqBlueHitDialog: the checked item is locked and shown in
 * blueHitCountText, the other items are unlocked, and then the dialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListConfirmListenerH implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListConfirmListenerH(BounsCalActivity tactivity){
		activity = tactivity;
	}

	@Override
	public void onClick(View v) {
		// If no item is checked, the text keeps its old value.
		for (int i = 0; i < activity.ssqBlueHitList.size(); i++) {
			if (activity.ssqBlueHitList.get(i).checked) {
				activity.ssqBlueHitList.get(i).locked = true;
				activity.blueHitCountText.setText(activity.ssqBlueHitList.get(i)
						.getLabel().toString());
			} else {
				activity.ssqBlueHitList.get(i).locked = false;
			}
		}
		activity.ssqBlueHitDialog.dismiss();
	}
}
