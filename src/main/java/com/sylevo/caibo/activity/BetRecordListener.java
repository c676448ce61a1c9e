/*
 * Handles open, item-tap and close events from the bet record list of BetRecordActivity. Opening
 * triggers a record load, and closing starts the activity's idle timer. A tap on a non-header
 * record checks the record's orderId against the activity's lottery sets. Blocked or unknown
 * lotteries get a toast; number and football lotteries log an analytics event and open
 * MyBetRecordInfoActivity with the record's details.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;
import com.sylevo.response.BetRecord;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.widget.ListRefreshHelper;

final class BetRecordListener implements ListActionCallback {
    final BetRecordActivity activity;

    BetRecordListener(BetRecordActivity betRecordActivity) {
        super();
        activity = betRecordActivity;
    }

    @Override
    public final void onOpen() {
        activity.loadRecords();
    }

    @Override
    public final void onItemSelected(ListRefreshHelper listHelper, View view,
                                     int position) {
        // The list position is one ahead of the records index, so position 1 maps to
        // records.get(0).
        BetRecord record = activity.records.get(position - 1);
        // Header entries ignore taps.
        if (!record.isHeader) {
            String lotteryId = record.orderId;
            LotteryUtil.resolveLotteryId(lotteryId);
            // The noShowRecordLotteries check comes first, so a lottery listed there gets the
            // toast even if it is also in a number or football set.
            if (activity.noShowRecordLotteries.contains(lotteryId)) {
                activity.showToast(activity.getResources().getString(
                        R.string.cannotshowthisdetail));
            } else {
                // Analytics event codes differ by mode: 24 when the activity shows winning records
                // only, 23 otherwise.
                if (activity.winOnly) {
                    com.umeng.a.a_2.a(activity,
                            EventNameMapper.getEventByTypeAndCode(
                                    (byte) 24, ""));
                } else {
                    com.umeng.a.a_2.a(activity,
                            EventNameMapper.getEventByTypeAndCode(
                                    (byte) 23, ""));
                }
                // Number and football lotteries open the same detail screen with the same
                // arguments. A money value that is not numeric makes parseDouble throw.
                if (activity.numberLotteries.contains(lotteryId)) {
                    Intent intent = com.sylevo.caibo.activity.MyBetRecordInfoActivity
                            .createIntent(activity.context4, record.lotteryName,
                                    Double.parseDouble(record.money),
                                    record.issue, record.playWay,
                                    activity.nickname, lotteryId);
                    activity.startActivity(intent);
                } else {
                    if (activity.footballLotteries.contains(lotteryId)) {
                        Intent intent = com
                                .sylevo.caibo.activity.MyBetRecordInfoActivity
                                .createIntent(activity.context4,
                                        record.lotteryName, Double
                                        .parseDouble(record.money),
                                        record.issue, record.playWay,
                                        activity.nickname, lotteryId);
                        activity.startActivity(intent);
                    } else {
                        // A lottery in neither set gets the same "cannot show detail" toast as a
                        // blocked one.
                        activity.showToast(activity.getResources()
                                .getString(R.string.cannotshowthisdetail));
                    }
                }
            }
        }
    }

    @Override
    public final void onClose() {
        activity.startIdleTimer();
    }
}
