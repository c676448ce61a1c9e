/*
 * Runs once a second on the Timer thread. At zero seconds it counts pending refreshes and sends
 * one data request when none is loading. Otherwise it decrements remainingSeconds, may trigger an
 * animation and a lottery-info request, and passes the tick to dataHandler2 so the display is
 * updated there and not from this thread.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import android.os.Message;

import com.sylevo.app.request.RequestBuilder;
import com.zentarex.logging.FileLogger;

import java.util.TimerTask;

final class CountdownTask2 extends TimerTask
{
    final CountdownStartHandler handler;

    CountdownTask2(CountdownStartHandler handler)
    {
	this.handler = handler;
    }

    @Override
    public void run()
    {
	if (handler.activity.remainingSeconds <= 0L)
	{
	    // Increments on every tick spent at zero, whether or not a request is sent.
	    handler.activity.pendingRefreshCount += 1;
	    // isLoading stays true after this send, so later ticks only count until it is reset. An
	    // empty issueNo also blocks the request.
	    if (!handler.activity.isLoading && !handler.activity.issueNo.equals(""))
	    {
		handler.activity.isLoading = true;
		handler.activity.isClosed = true;
		handler.activity.requestSender.send(handler.activity.getClass().getName(), RequestBuilder.build(handler.activity.getDataCallback(),ClientConfig.getInstance(),handler.activity.lotteryCode));
	    }
	} else
	{
	    handler.activity.remainingSeconds -= 1;
	    if (handler.activity.lastWinNumbers != null)
	    {
		// parseOptions must return at least one entry or get(0) throws. Both issue numbers must
		// parse as longs or a NumberFormatException is raised.
		String curIssueNo = handler.activity.parseOptions(handler.activity.lastWinNumbers).get(0).getIssueNo();
		// When the current issue is 2 to 9 ahead of the last drawn one and fewer than 600 -
		// serverInterval seconds remain, animate and ask for lottery info again.
		long diff = Long.parseLong(handler.activity.issueNo) - Long.parseLong(curIssueNo);
		// Example: issueNo 105 against a last drawn issue 103 gives a diff of 2 and qualifies,
		// while 104 gives 1 and does not.
		if (diff > 1L && diff < 10L)
		{
		    // With serverInterval 60, this fires on every tick below 540 seconds.
		    if (handler.activity.remainingSeconds < 600 - handler.activity.serverInterval)
		    {
			Message msg = new Message();
			msg.what = 1;
			handler.activity.animHandler.sendMessage(msg);
			handler.activity.requestLotteryInfo();
		    }
		}
	    }
	    handler.activity.isClosed = false;

	    Message msg = new Message();
	    msg.what = 1;
	    handler.activity.dataHandler2.sendMessage(msg);

	    FileLogger.logDebug("currentTime", handler.activity.remainingSeconds + "");
	}
    }
}
