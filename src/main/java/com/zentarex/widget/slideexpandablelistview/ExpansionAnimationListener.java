/*
 * An animation listener that, at the end of an expand or collapse animation, reports event 0 with
 * false to the adapter's callback and ignores start and repeat.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.view.animation.Animation;

/**
 * Event 0 with true is sent before a row's expand or collapse animation starts; this sends event
 * 0 with false when it has ended.
 */
final class ExpansionAnimationListener implements Animation.AnimationListener {

	final AbstractSlideExpandableListAdapter adapter;

	ExpansionAnimationListener(AbstractSlideExpandableListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The callback is optional, so nothing is sent without one.
		if (adapter.callback != null) {
			adapter.callback.onEvent(0, false);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
