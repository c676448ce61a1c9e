package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.app.request.RequestBuilder;
import com.zentarex.logging.FileLogger;

import java.util.TimerTask;

/**
 * Runs once a second on the Timer thread, so UI work goes through resultHandler.
 */
final class CountdownTask3 extends TimerTask {
    final CountdownTimerHandler owner;

    CountdownTask3(CountdownTimerHandler owner) {
        this.owner = owner;
    }

    public final void run() {
        // After zero, ticks keep counting. The issue is requested once, guarded by requestPending,
        // and only when issueNo is non-empty.
        if (owner.activity.countTime <= 0L) {
            owner.activity.pendingCount = owner.activity.pendingCount + 1;
            if (!owner.activity.requestPending && !owner.activity.issueNo.equals("")) {
                owner.activity.requestPending = true;
                owner.activity.enabled = true;
                RequestDispatcher requestDispatcher = owner.activity.requestSender;
                String s1 = owner.activity.getClass().getName();
                BaseMessageCallback callback = owner.activity.getDataCallback();
                requestDispatcher.send(s1, RequestBuilder.build(callback,
                        ClientConfig.getInstance(), owner.activity.lotteryCode));
            }
        } else {
            owner.activity.countTime = owner.activity.countTime - 1L;
            // The first history item must exist, and both issues must parse as long.
            if (owner.activity.lastIssueResults != null) {
                String s = owner.activity.parseOptions(
                        owner.activity.lastIssueResults)
                        .get(0).getIssue();
                // For example, current 20150312 and latest 20150310 give 2. A gap from 2 to 9,
                // while countTime is below 600 minus betLimit, shows a wait for issue
                // current minus 1.
                long l = Long.parseLong(owner.activity.issueNo) - Long.parseLong(s);
                if (l > 1L && l < 10L && owner.activity.countTime < (600 - owner.activity.betLimit)) {
                    owner.activity.resultHandler.sendMessage(owner.activity.resultHandler
                            .obtainMessage(2, (new StringBuilder())
                                    .append(Long.parseLong(owner.activity.issueNo) - 1L).toString()));
                    owner.activity.requestLotteryInfo();
                }
            }
            owner.activity.enabled = false;
            // Message 1 redraws the countdown on the UI thread.
            owner.activity.resultHandler.sendEmptyMessage(1);
            FileLogger.logDebug("currentTime",
                    (new StringBuilder()).append(owner.activity.countTime).toString());
        }
    }
}
