/*
 * Callback handed to showRangqiuDialog by FourthApplyClickListener. On any event it refreshes the
 * activity's selection list, then applies the selection from the listener's index.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class FourthApplyCallback implements EventCallback {
	final FourthApplyClickListener parent;
	
	FourthApplyCallback(FourthApplyClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onEvent(int id, Object... args) {
		parent.activity.refreshSelectionList();
		JingcaiZuQiuNewAcitivity.applySelectionFrom(parent.activity, parent.index);
	}
}
