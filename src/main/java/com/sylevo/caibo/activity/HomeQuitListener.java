/*
 * On action 0, reads the "isfirstquit" preference, which defaults to true. If it is true, the idle
 * timer starts; otherwise AppState.enabled is cleared and every activity on the stack is finished.
 * It returns true for all actions.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class HomeQuitListener implements BetCallback {
	final Cp365HomeActivity activity;

	HomeQuitListener(Cp365HomeActivity cp365homeactivity) {
		this.activity = cp365homeactivity;
	}

	@Override
	public final boolean onAction(int i, Object... aobj) {
		if (i == 0) {
			Boolean boolean1;
			boolean1 = Boolean.valueOf(SharedPrefsUtil
					.getBooleanDefaultTrue(activity.context,
							"isfirstquit"));
			if (boolean1.booleanValue()) {
				activity.startIdleTimer();
			} else {
				AppState.enabled = false;

				ActivityStack.getInstance().finishAll();
			}
		}
		return true;
	}
}
