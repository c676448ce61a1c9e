/*
 * Callback handed to showHalfFullDialog by SecondApplyClickListener. On any event it refreshes the
 * activity's selection list, then applies the selection from the listener's index.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class SecondApplyCallback implements EventCallback {
	final SecondApplyClickListener parent;
	
	SecondApplyCallback(SecondApplyClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onEvent(int id, Object... args) {
		parent.activity.refreshSelectionList();
		JingcaiZuQiuNewAcitivity.applySelectionFrom(parent.activity, parent.index);
	}
}
