/*
 * Runs once per second on the timer thread to drive the draw countdown. While seconds remain it
 * decrements the counter, may ask for fresh draw info when the shown result lags the current
 * issue, and posts a what == 1 message to tickHandler. Once the counter is at zero, every tick
 * adds one to pendingCount and sends a single data request for the lottery. The request is then
 * blocked by requestPending until that flag is cleared.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import android.os.Message;

import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.app.request.RequestBuilder;
import com.zentarex.logging.FileLogger;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final CountdownHandler handler;

    CountdownTask(CountdownHandler countdownHandler) {
        super();
        this.handler = countdownHandler;
    }

    public final void run() {
        if (handler.activity.remainingSeconds <= 0L) {
            handler.activity.pendingCount = handler.activity.pendingCount + 1;
            // No request goes out while one is already outstanding or no issue number is known.
            // pendingCount still grows on each of these ticks.
            if (handler.activity.requestPending || handler.activity.issueNo.equals("")) {
            } else {
                handler.activity.requestPending = true;
                handler.activity.enabled = true;
                RequestDispatcher dispatcher = handler.activity.requestSender;
                String className = handler.activity.getClass().getName();
                BaseMessageCallback resp = handler.activity.getDataCallback();
                // The request is tagged with the activity's class name and built from its data
                // callback, the client config and lotteryCode.
                dispatcher.send(className, RequestBuilder.buildRequest(
                        resp, ClientConfig.getInstance(), handler.activity.lotteryCode));
            }
        } else {
            ShiShiCaiActivity activity = handler.activity;
            activity.remainingSeconds = activity.remainingSeconds - 1L;
            if (handler.activity.lastResultArray != null) {
                String issueNo = handler.activity.parseOptions(handler.activity.lastResultArray).get(0).getIssue();
                // Both issue numbers are parsed as longs. For example, a current issue of 20 and a
                // last result of 18 give a diff of 2, which lies in the 2 to 9 window that can
                // trigger a refresh.
                long diff = Long.parseLong(handler.activity.issueNo) - Long.parseLong(issueNo);
                if (diff > 1L && diff < 10L) {
                    ShiShiCaiActivity activity2 = handler.activity;
                    // A refresh happens only when fewer than 600 minus bonusLimit seconds remain.
                    // With a bonusLimit of 60, that means below 540.
                    if (activity2.remainingSeconds < 600 - activity2.bonusLimit) {
                        Message message = new Message();
                        message.what = 1;
                        handler.activity.refreshHandler3.sendMessage(message);
                        handler.activity.requestLotteryInfo();
                    }
                }
            }
            // enabled (the closed flag) stays false while time remains.
            handler.activity.enabled = false;
            Message message = new Message();
            message.what = 1;
            handler.activity.tickHandler.sendMessage(message);
            FileLogger.logDebug("currentTime", "" + handler.activity.remainingSeconds);
        }
    }
}
