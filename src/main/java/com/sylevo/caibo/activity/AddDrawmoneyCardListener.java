/*
 * Callback that holds its add-card activity and accepts every action without doing anything,
 * always returning true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class AddDrawmoneyCardListener implements BetCallback {

	final AddDrawmoneyCardActivity activity;

	AddDrawmoneyCardListener(final AddDrawmoneyCardActivity act) {
		super();

		activity = act;
	}

	@Override
	public boolean onAction(final int id, final Object... params) {
		return true;
	}
}
