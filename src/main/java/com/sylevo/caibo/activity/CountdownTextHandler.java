/*
 * Formats remainingSeconds as padded minutes and seconds in countdownClock, then refreshes the
 * issue view. Example: 125 seconds gives pad(2) and pad(5) joined by a colon. From 600 seconds up,
 * the clock text shows 预售中 instead.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.util.text.StringUtils;

final class CountdownTextHandler extends Handler
{
    final ChongQingShiShiCaiActivity activity;

    CountdownTextHandler(ChongQingShiShiCaiActivity activity)
    {
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
	super.handleMessage(msg);
	int minutes = (int) this.activity.remainingSeconds / 60;
	int seconds = (int) this.activity.remainingSeconds % 60;
	this.activity.countdownClock = StringUtils.pad(minutes) + ":" + StringUtils.pad(seconds);
	if (minutes >= 10) this.activity.countdownClock = "预售中";
	this.activity.updateIssueView();
    }
}
