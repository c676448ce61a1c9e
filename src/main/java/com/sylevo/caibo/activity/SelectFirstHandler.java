/*
 * On a message, checks one ticket automatically when the football activity is in play type 1 and
 * still on its first load. It finds the first selected match group that has tickets, checks that
 * group's first ticket, clears isFirstLoad and refreshes the adapter. Because the flag is cleared,
 * this happens at most once.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.app.ticket.TicketGroup;
import com.zentarex.util.LotteryUtils;

final class SelectFirstHandler extends Handler {
    final JingcaiZuQiuNewAcitivity activity;

    SelectFirstHandler(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String playType = String.valueOf(this.activity.playType);

        // playType is turned into text and parsed back as digits; any value but 1 leaves the
        // selection untouched.
        if ( LotteryUtils.parseDigitsToInt(playType) == 1) {
            JingcaiZuQiuNewAcitivity zuqiuActivity = this.activity;
            if (zuqiuActivity.getSelectedMatches().size() != 0) {
                // 选中第一个有选项的比赛的第一个选项
                for (int i = 0; i < zuqiuActivity.getSelectedMatches().size(); i++) {
                    TicketGroup group = zuqiuActivity.getSelectedMatches().get(i);
                    if ((group.getTicketCount() != 0) && (zuqiuActivity.isFirstLoad)) {
                        group.getTicket(0).checked = true;
                        zuqiuActivity.isFirstLoad = false;
                        zuqiuActivity.adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }
}
