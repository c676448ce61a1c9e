/*
 * Applies the choice from dltRedBetDialog: the checked item is locked and shown in
 * redBetCountText, the other items are unlocked, and then the dialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListConfirmListenerX implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListConfirmListenerX(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		// If several items are checked, the last one's label is the one left showing.
		for (int i = 0; i < activity.dltRedBetList.size(); i++) {
			if (activity.dltRedBetList.get(i).checked) {
				activity.dltRedBetList.get(i).locked = true;
				activity.redBetCountText.setText(activity.dltRedBetList.get(i)
						.getLabel().toString());
			} else {
				activity.dltRedBetList.get(i).locked = false;
			}
		}
		activity.dltRedBetDialog.dismiss();
	}
}
