/*
 * Behaves like PKBetTrueCallback: every action id gives true, and the held activity is never used.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class PKBetTrueCallbackAlt implements BetCallback {
	final PKBetActivity activity;

	PKBetTrueCallbackAlt(PKBetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onAction(int id, Object... params) {
		return true;
	}
}
