/*
 * Scrolls the owner so the container's bottom meets the visible bottom: the content height minus
 * the view height.
 */
package com.zentarex.widget;

final class ScrollToBottomRunnable implements Runnable {

	final ScrollViewExtend owner;
	ScrollToBottomRunnable(ScrollViewExtend scrollView) {
		owner = scrollView;
	}
	@Override
	public final void run() {
		owner.scrollTo(0, owner.containerLayout.getHeight() - owner.getHeight());
	}
}
