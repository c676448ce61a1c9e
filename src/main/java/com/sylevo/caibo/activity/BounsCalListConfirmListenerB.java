/*
 * Applies the choice from ssqRedBetDialog: the checked item is locked and shown in
 * redBetCountText, the other items are unlocked, and then the dialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListConfirmListenerB implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListConfirmListenerB(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		// If several items are checked, the last one's label is the one left showing.
		for (int i = 0; i < activity.ssqRedBetList.size(); i++) {
			if (activity.ssqRedBetList.get(i).checked) {
				activity.ssqRedBetList.get(i).locked = true;
				activity.redBetCountText.setText(activity.ssqRedBetList.get(i)
						.getLabel().toString());
			} else {
				activity.ssqRedBetList.get(i).locked = false;
			}
		}
		activity.ssqRedBetDialog.dismiss();
	}
}
