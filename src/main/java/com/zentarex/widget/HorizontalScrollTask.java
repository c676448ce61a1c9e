/*
 * Animates MyHorizontalScrollView by a fixed step. The background loop posts the step repeatedly,
 * sleeping animationDelay between posts. The UI-thread progress handler moves the view and sets
 * stopped, which ends the loop. The finished flag marks that the loop has exited.
 */
package com.zentarex.widget;

import android.os.AsyncTask;

/**
 * MyHorizontalScrollView's custom scroll task.
 */
final class HorizontalScrollTask extends AsyncTask {
	boolean finished = false;
	boolean stopped = false;

	final MyHorizontalScrollView scrollView;

	HorizontalScrollTask(MyHorizontalScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/**
	 * Publishes one scroll step per loop pass, sleeping for the view's
	 * animationDelay between steps.
	 */
	@Override
	protected final Object doInBackground(Object args[]) {
		Integer scrollDistance = (Integer) args[0];
		// stopped 被置为true时停止滚动
		while (!stopped) {
			this.publishProgress(scrollDistance);

			MyHorizontalScrollView.sleepQuietly(scrollView.animationDelay);
		}

		finished = true;

		return scrollDistance;
	}

	@Override
	protected final void onProgressUpdate(Object[] args) {
		Integer scrollDistance = (Integer) args[0];

		// When scrollEnabled is set, the view jumps back to x = 0 and the animation stops on its
		// first step.
		if (scrollView.scrollEnabled) {
			scrollView.scrollTo(0, 0);
		} else {
			scrollView.scrollTo(scrollView.getScrollX() + scrollDistance, 0);

			int scrollerX = scrollView.getScrollX();
			int maxScroll = scrollView.getMaxScroll();
			// 滚动到两端时停止
			if (scrollerX > 0 && scrollerX < maxScroll) {
				// Only a position strictly inside the range keeps the loop running. For example,
				// with maxScroll 300, a scrollX of 280 continues, while 300 or 0 stops it.
				return;
			}
		}

		stopped = true;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer scrollDistance = (Integer) result;

		// Applies one more step after the loop ends, using the distance returned by
		// doInBackground.
		scrollView.scrollTo(scrollView.getScrollX() + scrollDistance, 0);
	}
}
