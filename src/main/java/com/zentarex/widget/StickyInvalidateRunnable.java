/*
 * Invalidates only the strip covered by the sticky view, from its computed top to the scroll
 * position plus its height and offset. It then reposts itself every 16 ms unconditionally, so it
 * keeps running until removed from the view's queue.
 */
package com.zentarex.widget;

final class StickyInvalidateRunnable implements Runnable {

	final StickyScrollView owner;
	StickyInvalidateRunnable(StickyScrollView scrollView) {
		owner = scrollView;
	}
	
	@Override
	public final void run() {
		if (owner.stickyView != null) {
			int top = StickyScrollView.getStickyTop(owner, owner.stickyView);
			int bottom = (int)(owner.getScrollY() + (owner.stickyView.getHeight()
					+ owner.stickyOffset));
			int front = StickyScrollView.getStickyLeft(owner, owner.stickyView);
			int end = owner.getStickyRight(owner.stickyView);
			owner.invalidate(front, top, end, bottom);
		}
		owner.postDelayed(this, 16);
	}
}
