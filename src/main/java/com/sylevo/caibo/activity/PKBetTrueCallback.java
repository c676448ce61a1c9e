/*
 * Returns true for every action id and parameter set, and does nothing else with the held
 * activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class PKBetTrueCallback implements BetCallback {
	final PKBetActivity activity;

	PKBetTrueCallback(PKBetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onAction(int id, Object... params) {
		return true;
	}
}
