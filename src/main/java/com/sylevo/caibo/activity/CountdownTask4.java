/*
 * Runs on the Timer's background thread and reports to tipHandler through numbered messages. While
 * seconds remain, it counts countdownSeconds down and sends message 4 with the new value, then
 * message 1 with a display time. Once they run out, it counts pendingCount up and fires one data
 * request through requestSender. Its issue messages (6, 2) and refresh paths (5, and 3 with
 * requestLotteryInfo) depend on the gap between the two-digit suffixes of issueNo and of the first
 * issue parsed from lastNumbers.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import android.os.Message;

import com.sylevo.app.request.RequestBuilder;

import java.util.TimerTask;

// Ticks once per second and drives the issue countdown shown by the UI handler.
final class CountdownTask4 extends TimerTask {
    final TimerStartHandler2 handler;

    CountdownTask4(TimerStartHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // l is the payload of message 1 sent at the end; every path that reaches that send assigns
        // it first.
        long l;
        // Once time is up, each tick adds to pendingCount. One data request goes out until
        // isRequesting is reset, and only with a non-empty issueNo. l stays 0, so message 1 shows
        // 00:00.
        if (handler.activity.countdownSeconds <= 0L) {
            handler.activity.pendingCount = handler.activity.pendingCount + 1;
            if (!handler.activity.isRequesting && !handler.activity.issueNo.equals("")) {
                handler.activity.isRequesting = true;
                handler.activity.initialized = true;
                handler.activity.requestSender
                        .send(handler.activity.getClass().getName(),
                              RequestBuilder.build(handler.activity.getDataCallback(),
                                                   ClientConfig.getInstance(),
                                                   handler.activity.lotteryCode));
                l = 0L;
            } else {
                l = 0L;
            }
        } else {
            // The decrement comes first, so the checks below see the new value: 121 becomes 120
            // and takes the two-minute branch.
            handler.activity.countdownSeconds -= 1L;
            // Inside the last two minutes only message 4 goes out, preceded by message 9 at
            // exactly 0.
            if ((handler.activity.countdownSeconds >= 0L) &&
                    (handler.activity.countdownSeconds <= 120L)) {
                if (handler.activity.countdownSeconds == 0L) {
                    handler.activity.tipHandler.sendEmptyMessage(9);
                }
                Message countdownMsg = handler.activity.tipHandler
                        .obtainMessage(4, Long.valueOf(handler.activity.countdownSeconds));
                handler.activity.tipHandler.sendMessage(countdownMsg);
            } else {
                if (handler.activity.lastNumbers != null) {
                    // str1 is the last two characters of the first parsed option's issue number.
                    String str1 = handler.activity.parseOptions(
                            handler.activity.lastNumbers).get(0).getIssueNo()
                            .substring(handler.activity.parseOptions(
                                    handler.activity.lastNumbers).get(0).getIssueNo().length() - 2);
                    // l1 is the forward gap between the two suffixes, wrapped mod 100: current 02
                    // and last 99 give (2 - 99 + 100) % 100 = 3.
                    long l1 = (Long.parseLong(handler.activity.issueNo.substring(
                            handler.activity.issueNo.length() - 2)) - Long.parseLong(str1) + 100L) % 100L;
                    // A gap of 2 to 9 sends message 6; any other gap, including 0 and 1, sends
                    // message 5, which makes the UI handler call requestLotteryInfo.
                    if (((l1 > 1L) && (l1 < 10L)) || (handler.activity.countdownSeconds < 0L)) {
                        String str = handler.activity.issueNo.substring(
                                handler.activity.issueNo.length() - 2);
                        // With a gap above 1 the payload is the full issueNo minus one as a
                        // string, e.g. 1502 gives 1501; the UI shows only its last two digits.
                        String str2 = l1 > 1L
                                ? String.valueOf(Long.parseLong(handler.activity.issueNo) - 1L)
                                : str;
                        Message issueMsg = handler.activity.tipHandler
                                .obtainMessage(6, str2);
                        handler.activity.tipHandler.sendMessage(issueMsg);
                    } else {
                        handler.activity.tipHandler.sendEmptyMessage(5);
                    }
                }
                Message countdownMsg = handler.activity.tipHandler
                        .obtainMessage(4, Long.valueOf(handler.activity.countdownSeconds));
                handler.activity.tipHandler.sendMessage(countdownMsg);
            }
            // Default value for message 1: remaining seconds plus lastCount.
            long l3 = handler.activity.countdownSeconds + handler.activity.lastCount;
            // With time left, l is countdownSeconds minus (600 - lastCount): 400 left and
            // lastCount 100 give 400 - 500 = -100.
            if (handler.activity.countdownSeconds > 0L) {
                handler.activity.initialized = false;
                l = handler.activity.countdownSeconds - (600 - handler.activity.lastCount);
                // Without lastNumbers the tick ends here and message 1 is not sent.
                if (handler.activity.lastNumbers == null) {
                    return;
                }
                String str3 = handler.activity.parseOptions(
                        handler.activity.lastNumbers).get(0).getIssueNo()
                        .substring(handler.activity.parseOptions(
                                handler.activity.lastNumbers).get(0).getIssueNo().length() - 2);
                long l2 = (Long.parseLong(handler.activity.issueNo.substring(
                        handler.activity.issueNo.length() - 2)) - Long.parseLong(str3) + 100L) % 100L;
                // The same suffix gap decides here: 2 to 9 sends message 2 with the previous full
                // issue number, anything else shows l3.
                if (l2 > 1L && l2 < 10L) {
                    Message issueMsg = handler.activity.tipHandler.obtainMessage(2,
                            String.valueOf(Long.parseLong(handler.activity.issueNo) - 1L));
                    handler.activity.tipHandler.sendMessage(issueMsg);
                    // When l reaches 0 or below, message 3 is sent, requestLotteryInfo runs, and
                    // no message 1 follows.
                    if (l <= 0L) {
                        Message refreshMsg = handler.activity.tipHandler.obtainMessage(3);
                        handler.activity.tipHandler.sendMessage(refreshMsg);
                        handler.activity.requestLotteryInfo();
                        return;
                    }
                } else {
                    // e.g. 300 seconds left and lastCount 100 give 400, shown as 06:40.
                    l = l3;
                }
            } else {
                // Reached when this tick brought countdownSeconds to 0, so l3 equals lastCount.
                l = l3;
            }
        }
        // Message 1 carries l as a Long; the UI handler splits it into minutes and seconds.
        Message timeMsg = handler.activity.tipHandler.obtainMessage(1, Long.valueOf(l));
        handler.activity.tipHandler.sendMessage(timeMsg);
    }
}
