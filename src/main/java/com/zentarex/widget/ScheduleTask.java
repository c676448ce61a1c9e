/*
 * Runs on the Timer's background thread and only posts an empty message, leaving the view work to
 * FlipHandler.
 */
package com.zentarex.widget;

import java.util.TimerTask;

final class ScheduleTask extends TimerTask {

	final FlipAnimator flipper;

	ScheduleTask(FlipAnimator animator) {
		super();
		flipper = animator;
	}

	@Override
	public final void run() {
		flipper.handler.sendEmptyMessage(0);
	}
}
