/*
 * Turns raw touch events into calls on a ZoomController. One finger moves the pan by its travel as
 * a fraction of the view size. Two fingers scale the zoom by the change in their distance, about
 * their midpoint. A press that is released without leaving the touch slop and without a second
 * finger is passed on as a click. setController has to be called first; until then onTouch turns
 * down every event.
 */
package com.sylevo.caibo.activity.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 一指拖动、两指缩放；没有移动的轻点交给 tapListener。
 */
public class ZoomTouchListener implements View.OnTouchListener {

	private final View.OnClickListener tapListener;
	/**
	 * The distance in pixels that a finger may drift from the down point and still count as a tap;
	 * ViewConfiguration scales it to the screen density.
	 */
	private final int touchSlop;
	private ZoomController controller;
	private ZoomMode mode = ZoomMode.MODE_NONE;
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private float lastSpan;
	/**
	 * Becomes true once the gesture can no longer be a tap, either because the finger left the
	 * slop or because a second finger landed; each ACTION_DOWN resets it.
	 */
	private boolean moved;

	public ZoomTouchListener(Context context, View.OnClickListener tapListener) {
		this.tapListener = tapListener;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMode(ZoomMode mode) {
		this.mode = mode;
	}

	public void setController(ZoomController controller) {
		this.controller = controller;
	}

	/**
	 * The straight-line pixel distance between the first two pointers; it is only called while at
	 * least two pointers are down.
	 */
	private static float span(MotionEvent e) {
		float dx = e.getX(0) - e.getX(1);
		float dy = e.getY(0) - e.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With no controller there is nothing to drive, and a zero width or height would make the
		// divisions below meaningless, so the event is left unhandled.
		if (controller == null || v.getWidth() == 0 || v.getHeight() == 0) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			moved = false;
			mode = ZoomMode.MODE_PAN;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The span at the moment the second finger lands is the base for the first zoom ratio.
			lastSpan = span(event);
			moved = true;
			mode = ZoomMode.MODE_ZOOM;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == ZoomMode.MODE_ZOOM && event.getPointerCount() > 1) {
				float span = span(event);
				// Two fingers on the same spot give a span of 0, and skipping them avoids a zero
				// factor or a division by zero. Example: a span that grows from 200 to 300 px
				// zooms by 1.5, about the midpoint given as view fractions, such as (0.5, 0.5) at
				// the centre.
				if (lastSpan > 0 && span > 0) {
					float cx = (event.getX(0) + event.getX(1)) / 2 / v.getWidth();
					float cy = (event.getY(0) + event.getY(1)) / 2 / v.getHeight();
					controller.zoom(span / lastSpan, cx, cy);
				}
				// The span is stored on every move, so each call passes only the change since the
				// previous event.
				lastSpan = span;
			} else if (mode == ZoomMode.MODE_PAN) {
				// Panning follows the finger even inside the slop; the slop only decides whether
				// the release counts as a tap.
				if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
					moved = true;
				}
				// The travel runs against the finger and is measured in view fractions: dragging
				// 100 px to the right on a view 500 px wide gives pan(-0.2, 0).
				controller.pan((lastX - event.getX()) / v.getWidth(), (lastY - event.getY()) / v.getHeight());
				lastX = event.getX();
				lastY = event.getY();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one of two fingers ends the pinch, and the remaining finger does not pan;
			// only a new ACTION_DOWN starts a pan again.
			mode = ZoomMode.MODE_NONE;
			break;
		case MotionEvent.ACTION_UP:
			if (!moved && tapListener != null) {
				tapListener.onClick(v);
			}
			mode = ZoomMode.MODE_NONE;
			break;
		case MotionEvent.ACTION_CANCEL:
			mode = ZoomMode.MODE_NONE;
			break;
		}
		// Returning true on ACTION_DOWN is what makes Android deliver the rest of the gesture to
		// this listener.
		return true;
	}
}
