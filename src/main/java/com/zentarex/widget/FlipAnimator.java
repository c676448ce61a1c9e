/*
 * Drives a repeating flip on a view. start schedules a ScheduleTask on the timer, and that task
 * posts a message to FlipHandler, which starts the front animation on the handler's thread.
 * FrontAnimationListener starts the back animation when the front one ends, and backListener is
 * attached to the back animation. stop cancels the pending task and clears the view's animation.
 */
package com.zentarex.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

import java.util.Timer;
import java.util.TimerTask;

public final class FlipAnimator {
	View view;
	Animation backAnimation, frontAnimation;
	Timer timer = null;
	TimerTask timerTask = null;
	int delayMillis = 1000;
	boolean running = false;
	private Animation.AnimationListener frontListener = new FrontAnimationListener(this);
	private Animation.AnimationListener backListener = new BackAnimationListener(this);
	Handler handler = new FlipHandler(this);

	public FlipAnimator(View v, Context ctx) {
		view = v;
		frontAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotate3dfront);
		backAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotate3dback);
		frontAnimation.setAnimationListener(frontListener);
		backAnimation.setAnimationListener(backListener);
		timer = new Timer();
	}

	/**
	 * Cancels any pending task before scheduling, so only one flip is queued; a new ScheduleTask
	 * is created each time because a cancelled TimerTask cannot be scheduled again.
	 */
	final void scheduleTask() {
		if (timerTask != null) {
			timerTask.cancel();
		}
		timer.schedule(timerTask = new ScheduleTask(this), delayMillis);
	}

	public final void start() {
		if (view != null) {
			// The first flip waits 3000 ms instead of the initial 1000 ms.
			delayMillis = 3000;
			running = true;
			scheduleTask();
		}
	}

	public final void stop() {
		if (timerTask != null) {
			timerTask.cancel();
		}
		if (view != null) {
			view.clearAnimation();
		}
		running = false;
	}

	public final boolean isRunning() {
		return running;
	}

}
