/*
 * Parses the first argument's text as a boolean and uses it to enable or disable the second
 * adapter of the activity's second dialog; any text other than "true", case ignored, gives false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BooleanFlagCallback implements EventCallback {
	final JingcaiZuQiuNewAcitivity activity;
	
	BooleanFlagCallback(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onEvent(int eventId, Object... args) {
		boolean flag = Boolean.parseBoolean(args[0].toString());
		activity.dialog2.setSecondAdapterEnabled(flag);
	}
}
