/*
 * Callback the pay handler attaches when result_pay is neither SUCCESS nor PROCESSING; it ignores
 * its arguments and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class RechargeLianliantongNoopCallback implements BetCallback {
	
	final RechargeLianliantongPayHandler handler;
	
	RechargeLianliantongNoopCallback(RechargeLianliantongPayHandler handler){
		this.handler = handler;
	}
	
	@Override
	public boolean onAction(int style, Object... params) {
		return true;
	}

}
