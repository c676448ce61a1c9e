/*
 * Callback attached to the failure dialog for unaccepted ret_codes; it ignores its arguments and
 * always returns true, triggering nothing further.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class RechargeLianliantongRetryCallback implements BetCallback {
	
	final RechargeLianliantongPayHandler handler;
	
	RechargeLianliantongRetryCallback(RechargeLianliantongPayHandler handler){
		this.handler = handler;
	}
	
	@Override
	public boolean onAction(int style, Object... params) {
		return true;
	}

}
