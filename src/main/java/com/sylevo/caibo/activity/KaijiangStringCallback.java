/*
 * Passes a ResultCallback result to BaseKaijiangActivity.onMenuItemSelected. The first argument
 * must be a String or the cast throws.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

final class KaijiangStringCallback implements ResultCallback {
	KaijiangStringCallback(final BaseKaijiangActivity activity2) {
		super();
		this.activity = activity2;
	}

	final BaseKaijiangActivity activity;

	@SuppressWarnings("synthetic-access")
	@Override
	public final void onResult(final Object... result) {
		this.activity.onMenuItemSelected((String) result[0]);
	}
}
