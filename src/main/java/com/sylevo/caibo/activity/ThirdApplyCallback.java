/*
 * Callback handed to showScoreDialog by ThirdApplyClickListener. On any event it refreshes the
 * activity's selection list, then applies the selection from the listener's index.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class ThirdApplyCallback implements EventCallback {
	final ThirdApplyClickListener parent;
	
	ThirdApplyCallback(ThirdApplyClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onEvent(int id, Object... args) {
		parent.activity.refreshSelectionList();
		JingcaiZuQiuNewAcitivity.applySelectionFrom(parent.activity, parent.index);
	}
}
