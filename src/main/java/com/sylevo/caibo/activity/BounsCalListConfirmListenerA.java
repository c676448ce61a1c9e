/*
 * Applies the choice from dltBlueHitDialog: the checked item is locked and shown in
 * blueHitCountText, the other items are unlocked, and then the dialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListConfirmListenerA implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListConfirmListenerA(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		// If no item is checked, the text keeps its old value.
		for (int i = 0; i < activity.dltBlueHitList.size(); i++) {
			if (activity.dltBlueHitList.get(i).checked) {
				activity.dltBlueHitList.get(i).locked = true;
				activity.blueHitCountText.setText(activity.dltBlueHitList.get(i)
						.getLabel().toString());
			} else {
				activity.dltBlueHitList.get(i).locked = false;
			}
		}
		activity.dltBlueHitDialog.dismiss();
	}
}
