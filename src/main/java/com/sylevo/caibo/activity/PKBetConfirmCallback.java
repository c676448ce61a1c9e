/*
 * Returns true for every BetCallback action and does nothing else; PKBetMessageHandler passes it
 * to the AlarmDialog2 it opens.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class PKBetConfirmCallback implements BetCallback {
	final PKBetMessageHandler parent;

	PKBetConfirmCallback(PKBetMessageHandler parent) {
		this.parent = parent;
	}

	@Override
	public boolean onAction(int id, Object... params) {
		return true;
	}
}
