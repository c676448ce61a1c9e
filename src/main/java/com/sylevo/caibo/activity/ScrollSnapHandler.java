/*
 * Settles the activity's vertical scroll view after a release by polling its scrollY every 2 ms,
 * through messages that carry the view. While scrollY is below currentCount it snaps the view to 0
 * or to currentCount. At or beyond currentCount it keeps polling until the position stops
 * changing. The settling flag and lastScrollY on ScrollSnapTouchListener carry the state from one
 * poll to the next.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ScrollSnapHandler extends Handler {
		ScrollSnapHandler(final ScrollSnapTouchListener touchListener) {
			super();
			this.touchListener = touchListener;
		}
		final ScrollSnapTouchListener touchListener;

		@Override
		public final void handleMessage(final Message msg) {
			super.handleMessage(msg);
			final View view = (View) msg.obj;
			// Messages with other what codes are ignored. msg.obj must be the scrolled view.
			if (msg.what == this.touchListener.scrollMessageId) {
				if (view.getScrollY() < this.touchListener.activity.currentCount) {
					if (this.touchListener.settling) {
						// While settling, it keeps pushing towards currentCount until two polls
						// see the same scrollY.
						if ((this.touchListener.lastScrollY != view.getScrollY())) {
							this.touchListener.activity.scrollView.smoothScrollTo(0,
									this.touchListener.activity.currentCount);
							this.touchListener.lastScrollY = view.getScrollY();
							this.touchListener.snapHandler
									.sendMessageDelayed(this.touchListener.snapHandler
											.obtainMessage(
													this.touchListener.scrollMessageId, view),
											2);
						} else {
							this.touchListener.settling = false;
						}
					} else {
						this.touchListener.settling = false;
						// Example with currentCount 400: released at 150, which is below 200, so
						// the view scrolls to 0. Released at 250, it scrolls to 400.
						if (view.getScrollY() < (this.touchListener.activity.currentCount / 2)) {
							this.touchListener.activity.scrollView
									.smoothScrollTo(0, 0);
						} else {
							if (this.touchListener.activity.scrollView.getBottom() != view
									.getScrollY()) {
								this.touchListener.activity.scrollView.smoothScrollTo(0,
										this.touchListener.activity.currentCount);
							}
						}
					}
				} else {
					// A still-moving view past currentCount marks settling, so that later polls
					// that drop below currentCount pull it back up.
					if ((this.touchListener.lastScrollY != view.getScrollY())) {
						this.touchListener.settling = true;
						this.touchListener.lastScrollY = view.getScrollY();
						this.touchListener.snapHandler
								.sendMessageDelayed(this.touchListener.snapHandler
										.obtainMessage(this.touchListener.scrollMessageId,
												view), 2);
					} else {
						this.touchListener.settling = false;
					}
				}
			}
		}
	}
