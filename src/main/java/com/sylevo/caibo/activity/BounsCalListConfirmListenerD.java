/*
 * Applies the choice from ssqBlueBetDialog: the checked item is locked and shown in
 * blueBetCountText, the other items are unlocked, and then the dialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListConfirmListenerD implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListConfirmListenerD(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		// If several items are checked, the last one's label is the one left showing.
		for (int i = 0; i < activity.ssqBlueBetList.size(); i++) {
			if (activity.ssqBlueBetList.get(i).checked) {
				activity.ssqBlueBetList.get(i).locked = true;
				activity.blueBetCountText.setText(activity.ssqBlueBetList.get(i)
						.getLabel().toString());
			} else {
				activity.ssqBlueBetList.get(i).locked = false;
			}
		}
		activity.ssqBlueBetDialog.dismiss();
	}
}
