/*
 * Starts the snap logic on finger lift. Only while the activity's bottomLayout is visible does it
 * send ScrollSnapHandler a message carrying the touched view. It never consumes the event.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
	 * ScrollView使其归位或延伸的OnTouchListener
	 */
	final class ScrollSnapTouchListener implements View.OnTouchListener {
		ScrollSnapTouchListener(final NumLotteryActivity activity2) {
			super();
			this.snapHandler = new ScrollSnapHandler(this);
			this.activity = activity2;
		}
		/**
		 * Message code checked by ScrollSnapHandler. lastScrollY -1 means no position has been
		 * recorded yet.
		 */
		int scrollMessageId = -9983761;
		/** 目标ScrollView对象上次滚动位置保存 */
		int lastScrollY = -1;
		/** 是否处于归位动作中 */
		boolean settling = false;
		/** 处理ScrollView滚动位置的Handler对象 */
		Handler snapHandler;

		final NumLotteryActivity activity;

		@SuppressWarnings("synthetic-access")
		@Override
		public final boolean onTouch(final View v, final MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if ((this.activity.bottomLayout != null)
						&& (this.activity.bottomLayout.getVisibility() == View.VISIBLE)) {
					this.snapHandler.sendMessage(this.snapHandler.obtainMessage(
							this.scrollMessageId, v));
				}
				break;
			}
			// Returning false leaves the event to the scroll view.
			return false;
		}
	}
