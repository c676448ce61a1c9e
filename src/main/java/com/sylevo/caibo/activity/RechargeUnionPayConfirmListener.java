/*
 * Confirms the city choice: walks the activity's cityItems, copies the label of each checked item
 * into cityText, then closes the city dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 确定地区监听类
 *
 */
final class RechargeUnionPayConfirmListener implements View.OnClickListener {

	final Recharge_UnionPayActivity activity;

	RechargeUnionPayConfirmListener(Recharge_UnionPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// If several items are checked the last one's label ends up in cityText; if none is,
		// cityText keeps its previous text.
		for (int i = 0; i < this.activity.cityItems.size(); i++) {
			if (this.activity.cityItems.get(i).checked) {
				this.activity.cityItems.get(i).checked = true;
				this.activity.cityText.setText(this.activity.cityItems.get(i).getLabel().toString());

			} else {
				this.activity.cityItems.get(i).checked = false;
			}
		}
		this.activity.cityDialog.dismiss();
	}
}
