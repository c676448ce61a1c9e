/*
 * Handles messages with what 1 while the countdown is positive. If no static pollTimer exists, it
 * creates one and replaces any previous timerTask with a new TimerTick that runs at once and then
 * every second. While pollTimer is set, repeated messages start no second timer.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

/**
 * 倒计时开始 刷新数据
 * 
 */
final class TimerHandler extends Handler {
	final HappyTenActivity activity;
	TimerHandler(HappyTenActivity act) {
		this.activity = act;
	}

	@Override
	public final synchronized void handleMessage(Message msg) {
		if (msg.what == 1) {

			if (activity.countdownSeconds > 0) {

				if (HappyTenActivity.pollTimer == null) {

					// 开始轮询（刷新）
					HappyTenActivity.pollTimer = new Timer();

					if (null != activity.timerTask) {
						// Cancelling the old task first stops a stale TimerTick from ticking
						// alongside the new one.
						activity.timerTask.cancel();
					}

					activity.timerTask = null;
					// 作为该定时器的任务
					activity.timerTask = new TimerTick(this);

					// 首次不延时，以后间隔1秒进行
					HappyTenActivity.pollTimer.schedule(activity.timerTask, 0, 1 * 1000);
				}
			}

		}

	}
}
