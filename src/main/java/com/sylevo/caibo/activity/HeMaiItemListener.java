/*
 * List callbacks for MyHeMaiActivity. onClose requests page + 1 of the user's HeMai records and
 * stores the request id. onItemSelected opens MyBetRecordInfoActivity for a content row when its
 * lottery type is one the activity can show. onOpen only starts the activity's idle timer.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.response.HeMaiInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.widget.ListRefreshHelper;

final class HeMaiItemListener implements ListActionCallback {
    HeMaiItemListener(MyHeMaiActivity activity) {
        this.activity = activity;
    }

    public final void onClose() {
        // The id returned by requestSender.send goes into requestId, keyed by the activity's class
        // name; page itself is left unchanged here.
        activity.requestId = activity.requestSender.send(activity.getClass().getName(), RequestBuilder.buildHeMaiRequest(activity.getDataCallback(), ClientConfig.getInstance(), activity.username, "",
                                                                                                                         activity.page + 1));
    }

    public final void onItemSelected(ListRefreshHelper helper, View view, int item) {
        // position 0 is the list header
        HeMaiInfo list1 = (HeMaiInfo) activity.adapter.getItem(item - 1);
        // Rows with flag set are the date headers that HemaiRecordAdapter draws as titles, so
        // selecting one does nothing.
        if (!list1.flag) {
            String lotteryId = list1.orderNumber;
            String aryeshowType = list1.lotteryType;
            LotteryUtil.getLotteryName(aryeshowType);
            String type = list1.issue;
            com.umeng.a.a_2.a(activity, EventNameMapper.getEventByTypeAndCode((byte) 25, ""));
            // The type is checked against the lists in this order, so a type in
            // noShowRecordLotteries gets the toast even if it also appears in another list. A type
            // in none of the lists gets the same toast.
            if (activity.noShowRecordLotteries.contains(aryeshowType)) {
                activity.showLongToast(activity.getResources().getString(R.string.cannotshowthisdetail));
                return;
            } else if (activity.numberLotteries.contains(aryeshowType)) {
                // orderNumber is passed as the record id. Double.parseDouble throws
                // NumberFormatException for non-numeric rewardMoney and NullPointerException for
                // null.
                Intent info = MyBetRecordInfoActivity.createIntent(activity.context, String.valueOf(lotteryId),
                        Double.parseDouble(list1.rewardMoney), "", "", activity.nickname,
                        aryeshowType);
                activity.startActivity(info);
                return;
            } else if (activity.footballLotteries.contains(aryeshowType)) {
                // Football types open the same detail screen with the same arguments as number
                // types.
                Intent info = MyBetRecordInfoActivity.createIntent(activity.context, String.valueOf(lotteryId),
                        Double.parseDouble(list1.rewardMoney), "", "", activity.nickname,
                        aryeshowType);
                activity.startActivity(info);
                return;
            } else {
                activity.showLongToast(activity.getResources().getString(R.string.cannotshowthisdetail));
                return;
            }
        }
    }

    public final void onOpen() {
        // Opening the list sends no request of its own.
        activity.startIdleTimer();
    }

    final MyHeMaiActivity activity;
}
