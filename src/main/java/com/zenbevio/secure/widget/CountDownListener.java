/*
 * Receives SmsCountDownTimer progress; onFinish also fires on an early stop().
 */
package com.zenbevio.secure.widget;

/**
 * 倒计时回调：onTick 传剩余毫秒数。
 */
public interface CountDownListener {
	void onTick(long millisUntilFinished);

	void onFinish();
}
