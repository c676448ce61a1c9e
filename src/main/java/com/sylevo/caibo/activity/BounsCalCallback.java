/*
 * A bet callback that ignores its action code and arguments and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BounsCalCallback implements BetCallback {
	
	final BounsCalActivity activity;
	
	BounsCalCallback(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public boolean onAction(int i, Object... obj) {
			return true;
	}
}
