/*
 * Formats the activity's countdownSeconds into cutoffText and asks the activity to show it. It
 * reads only shared activity state and ignores the message contents.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.util.text.StringUtils;

/**
 * 截至倒计时 handler
 * 
 */
final class CountdownHandler2 extends Handler {
	final HappyTenActivity activity;

	CountdownHandler2(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);	
		  
		// 125 seconds gives tempM 2 and tempS 5; each is padded by padTwoDigits and joined with a
		// colon. At 600 seconds or more, tempM is at least 10 and the text becomes 预售中 instead.
		int tempM = (int)activity.countdownSeconds / 60;
		int tempS = (int)activity.countdownSeconds % 60;
		activity.cutoffText = StringUtils
				.padTwoDigits(tempM)
				+ ":"
				+ StringUtils.padTwoDigits(tempS);
		// 购彩时间剩余10分钟之前显示预售中,之后显示倒计时
		if (tempM >= 10) {
			activity.cutoffText = "预售中";
		}
		activity.updateCutoffText();
	}
}
