/*
 * Applies the choice from dltBlueBetDialog: the checked item is locked and shown in
 * blueBetCountText, the other items are unlocked, and then the dialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BounsCalListConfirmListenerY implements View.OnClickListener {
	final BounsCalActivity activity;
	
	BounsCalListConfirmListenerY(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void onClick(View v) {
		// If no item is checked, the text keeps its old value.
		for (int i = 0; i < activity.dltBlueBetList.size(); i++) {
			if (activity.dltBlueBetList.get(i).checked) {
				activity.dltBlueBetList.get(i).locked = true;
				activity.blueBetCountText.setText(activity.dltBlueBetList.get(i)
						.getLabel().toString());
			} else {
				activity.dltBlueBetList.get(i).locked = false;
			}
		}
		activity.dltBlueBetDialog.dismiss();
	}
}
