/*
 * A timer job whose every run reloads score data for the given basketball details activity; it
 * runs on the Timer's own thread, not the UI thread.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class BasketBallRefreshTask extends TimerTask {

	final BasketBallMatchDetailsActivity activity;
	BasketBallRefreshTask(final BasketBallMatchDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		BasketBallMatchDetailsActivity.loadScoreData(activity);
	}

}
