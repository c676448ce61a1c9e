/*
 * Sets the activity's tipsText to the fixed waiting text 上期等待开奖... for any message, ignoring its
 * what value.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 更改等待开奖文本
 *
 */
final class WaitingTextHandler extends Handler {
	final HappyTenActivity activity;
	WaitingTextHandler(HappyTenActivity activity){
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		activity.tipsText.setText("上期等待开奖...");
	}
}
