/*
 * Applies the choice from ssqRedHitDialog: the checked item is locked and shown in
 * redHitCountText, the other items are unlocked, and then the dialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListConfirmListenerC implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListConfirmListenerC(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		// If no item is checked, the text keeps its old value.
		for (int i = 0; i < activity.ssqRedHitList.size(); i++) {
			if (activity.ssqRedHitList.get(i).checked) {
				activity.ssqRedHitList.get(i).locked = true;
				activity.redHitCountText.setText(activity.ssqRedHitList.get(i)
						.getLabel().toString());
			} else {
				activity.ssqRedHitList.get(i).locked = false;
			}
		}
		activity.ssqRedHitDialog.dismiss();
	}
}
