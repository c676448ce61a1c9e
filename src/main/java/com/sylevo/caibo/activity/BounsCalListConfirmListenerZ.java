/*
 * Applies the choice from dltRedHitDialog: the checked item is locked and shown in
 * redHitCountText, the other items are unlocked, and then the dialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListConfirmListenerZ implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListConfirmListenerZ(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		// If several items are checked, the last one's label is the one left showing.
		for (int i = 0; i < activity.dltRedHitList.size(); i++) {
			if (activity.dltRedHitList.get(i).checked) {
				activity.dltRedHitList.get(i).locked = true;
				activity.redHitCountText.setText(activity.dltRedHitList.get(i)
						.getLabel().toString());
			} else {
				activity.dltRedHitList.get(i).locked = false;
			}
		}
		activity.dltRedHitDialog.dismiss();
	}
}
