package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.app.request.RequestBuilder;
import com.zentarex.logging.FileLogger;

import java.util.TimerTask;

/**
 * Runs once a second on the Timer thread, so UI work goes through messageHandler.
 */
final class CountdownTask3 extends TimerTask {
    final CountdownTimerHandler owner;

    CountdownTask3(CountdownTimerHandler owner) {
        this.owner = owner;
    }

    public final void run() {
        // After zero, ticks keep counting. The issue is requested once, guarded by issueRequested,
        // and only when currentIssue is non-empty.
        if (owner.activity.countTime <= 0L) {
            owner.activity.expiredTicks = owner.activity.expiredTicks + 1;
            if (!owner.activity.issueRequested && !owner.activity.currentIssue.equals("")) {
                owner.activity.issueRequested = true;
                owner.activity.waitingResult = true;
                RequestDispatcher requestDispatcher = owner.activity.requestDispatcher;
                String s1 = owner.activity.getClass().getName();
                BaseMessageCallback callback = owner.activity.getDataCallback();
                requestDispatcher.send(s1, RequestBuilder.build(callback,
                        ClientConfig.getInstance(), owner.activity.lotteryId));
            }
        } else {
            owner.activity.countTime = owner.activity.countTime - 1L;
            // The first history item must exist, and both issues must parse as long.
            if (owner.activity.historyData != null) {
                String s = ((HistoryItem) owner.activity.parseHistory(
                        owner.activity.historyData)
                        .get(0)).getIssue();
                // For example, current 20150312 and latest 20150310 give 2. A gap from 2 to 9,
                // while remainSeconds is below 600 minus drawSeconds, shows a wait for issue
                // current minus 1.
                long l = Long.parseLong(owner.activity.currentIssue) - Long.parseLong(s);
                if (l > 1L && l < 10L && owner.activity.countTime < (600 - owner.activity.drawSeconds)) {
                    owner.activity.messageHandler.sendMessage(owner.activity.messageHandler
                            .obtainMessage(2, (new StringBuilder())
                                    .append(Long.parseLong(owner.activity.currentIssue) - 1L).toString()));
                    owner.activity.startWaitingAnimation();
                }
            }
            owner.activity.waitingResult = false;
            // Message 1 redraws the countdown on the UI thread.
            owner.activity.messageHandler.sendEmptyMessage(1);
            FileLogger.logDebug("currentTime",
                    (new StringBuilder()).append(owner.activity.countTime).toString());
        }
    }
}
