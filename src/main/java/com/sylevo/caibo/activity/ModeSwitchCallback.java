/*
 * Disables the second adapter of the activity's second dialog when the event id is 6, and enables
 * it for any other id. The data arguments are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class ModeSwitchCallback implements EventCallback {
	final JingcaiZuQiuNewAcitivity activity;
	
	ModeSwitchCallback(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onEvent(int mode, Object... data) {
		if (mode == 6) {
			activity.dialog2.setSecondAdapterEnabled(false);
		} else {
			activity.dialog2.setSecondAdapterEnabled(true);
		}
	}
}
