/*
 * Runnable that hands cursor placement to BasketballForcastActivity.initCursorPosition for the
 * activity it holds, so the call runs once posted.
 */
package com.sylevo.caibo.activity;

/**
 * Posted on the cursor image so that the cursor is placed under the first tab once it has been
 * measured.
 */
final class CursorInitTask implements Runnable {
	final BasketballForcastActivity activity;

	CursorInitTask(BasketballForcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BasketballForcastActivity.initCursorPosition(activity);
	}
}
