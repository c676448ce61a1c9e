/*
 * A horizontal scroll view that, when a drag ends, picks a forward or backward snap from the drag
 * distance, the fling speed or the current scroll position. Each snap notifies the matching
 * listener and disables scrolling. It then marks every queued HorizontalScrollTask stopped, drops
 * the finished ones and runs a new task with plus or minus scrollStep. The distance threshold
 * comes from getMaxScroll, which is cached until setEdgeOffset clears it.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.HorizontalScrollView;

import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

public class MyHorizontalScrollView extends HorizontalScrollView {

	/**
	 * A value of -1 means no drag start has been recorded yet; it is reset after each gesture
	 * ends.
	 */
	float touchStartX = -1;
	float lastRawX = -1;

	private VelocityTracker velocityTracker;

	int edgeOffset = 0;

	public final void setEdgeOffset(int edgeOffset) {
		this.edgeOffset = edgeOffset;
		// Clearing the cache makes getMaxScroll recompute with the new offset.
		this.cachedMaxScroll = -1;

		this.scrollEnabled = true;
	}

	int cachedMaxScroll = -1;

	public final void setForwardListener(EventCallback forwardListener) {
		this.forwardListener = forwardListener;
	}

	public final void setBackwardListener(EventCallback backwardListener) {
		this.backwardListener = backwardListener;
	}

	private EventCallback forwardListener = null;

	private EventCallback backwardListener = null;

	public final int getMaxScroll() {

		if (cachedMaxScroll == -1) {
			// Example: an amount of 200, a scrollFactor of 2 and an edgeOffset of 40 give 360. A
			// later change to scrollFactor has no effect until setEdgeOffset runs.
			cachedMaxScroll = getMaxScrollAmount() * scrollFactor - edgeOffset;
		}
		return cachedMaxScroll;

	}

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	static void sleepQuietly(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private synchronized void cancelTasks() {
		int size = getTasks().size();
		for (int i = 0; i < size; i++) {
			getTasks().get(i).stopped = true;
		}
	}

	private synchronized void removeCancelledTasks() {
		int size = getTasks().size();
		for (int i = 0; i < size; i++) {
			// The size check is needed because removals shrink the list while the loop bound stays
			// at its starting size.
			if (i < getTasks().size() && getTasks().get(i).finished) {
				getTasks().remove(i);
			}
		}
	}

	private int getVelocity() {
		// A unit of 1000 gives pixels per second; the sign is dropped so the same threshold
		// applies in both directions.
		velocityTracker.computeCurrentVelocity(1000);
		return Math.abs((int) velocityTracker.getXVelocity());
	}

	private HorizontalScrollTask newTask() {
		return new HorizontalScrollTask(this);
	}

	private ArrayList<HorizontalScrollTask> scrollTasks;

	private ArrayList<HorizontalScrollTask> getTasks() {
		if (scrollTasks == null) {
			scrollTasks = new ArrayList<HorizontalScrollTask>();
		}
		return scrollTasks;
	}

	public final void scrollForward() {
		if (forwardListener != null) {
			forwardListener.onEvent(1, 1);
		}

		this.scrollEnabled = false;

		cancelTasks();
		removeCancelledTasks();

		getTasks().add(newTask());

		// Only the task just added is executed; the older ones were only flagged.
		getTasks().get(getTasks().size() - 1)
				.execute(new Integer[] { scrollStep });
	}

	public final void scrollBackward() {
		if (backwardListener != null) {
			backwardListener.onEvent(1, 1);
		}

		this.scrollEnabled = false;

		cancelTasks();
		removeCancelledTasks();
		getTasks().add(newTask());

		getTasks().get(getTasks().size() - 1)
				.execute(new Integer[] { -scrollStep });
	}

	public int scrollFactor = 2;

	boolean scrollEnabled = true;

	private int scrollStep = 30;

	int animationDelay = 10;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// The start is taken from the first MOVE. A tap with no MOVE counts as no movement.
			if (touchStartX == -1) {
				touchStartX = event.getRawX();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_UP:

			lastRawX = event.getRawX();
			if (touchStartX == -1) {
				touchStartX = lastRawX;
			}

			if (lastRawX - touchStartX < 0) {
				// On a leftward drag, moving past a quarter of getMaxScroll or faster than 100
				// px/s scrolls forward, and anything else snaps backward. With a max of 360, a
				// slow drag of -100 goes forward and one of -50 goes back.
				if ((lastRawX - touchStartX < -getMaxScroll() / 4)
						|| (getVelocity() > 100)) {
					scrollForward();
				} else {
					scrollBackward();
				}
			} else if (lastRawX - touchStartX > 0) {
				if ((lastRawX - touchStartX > getMaxScroll() / 4)
						|| getVelocity() > 100) {
					scrollBackward();
				} else {
					scrollForward();
				}
			} else if (lastRawX == touchStartX) {
				// With no movement the nearer end wins: with a max of 360, a scroll position of
				// 200 passes 180 and goes forward.
				if (getScrollX() > (getMaxScroll() / 2)) {
					scrollForward();
				} else {
					scrollBackward();
				}
			}

			touchStartX = -1;
			// The tracker is recycled and nulled so the next gesture obtains a fresh one.
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		default:
		}

		return super.onTouchEvent(event);
	}

}
