/*
 * Runs the SMS resend countdown on an Android CountDownTimer, keeping one shared instance per
 * integer id in a static map. A recreated screen fetches the same instance and attaches itself
 * with setListener. running tracks whether a countdown is active, and finished is the one place
 * that clears it and notifies the listener.
 */
package com.zenbevio.secure.widget;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信验证码倒计时（60秒，每秒回调一次）。按编号共享实例，页面重建后仍是同一个倒计时。
 * stop() 提前结束并回调 onFinish。
 */
public final class SmsCountDownTimer {
	public static final long TOTAL_MILLIS = 60000L;
	public static final long INTERVAL_MILLIS = 1000L;

	private static final Map<Integer, SmsCountDownTimer> instances = new HashMap<Integer, SmsCountDownTimer>();

	private CountDownTimer timer;
	private CountDownListener listener;
	private boolean running;

	private SmsCountDownTimer() {
	}

	public static synchronized SmsCountDownTimer getInstance(int id) {
		SmsCountDownTimer instance = instances.get(id);
		if (instance == null) {
			instance = new SmsCountDownTimer();
			instances.put(id, instance);
		}
		return instance;
	}

	public void setListener(CountDownListener listener) {
		this.listener = listener;
	}

	/** 从头开始60秒倒计时（正在计时则重新开始） */
	public void start() {
		// Cancelling the old timer before replacing it keeps two timers from ticking into the same
		// listener.
		if (timer != null) {
			timer.cancel();
		}
		running = true;
		timer = new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (listener != null) {
					listener.onTick(millisUntilFinished);
				}
			}

			@Override
			public void onFinish() {
				finished();
			}
		};
		timer.start();
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
		}
		// finished runs even when nothing was counting, so onFinish still fires.
		finished();
	}

	private void finished() {
		running = false;
		timer = null;
		if (listener != null) {
			listener.onFinish();
		}
	}

	public boolean isStopped() {
		return !running;
	}

	/** 没有在倒计时，可以再发送验证码 */
	public boolean isIdle() {
		return !running;
	}
}
