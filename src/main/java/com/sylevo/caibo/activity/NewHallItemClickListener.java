/*
 * Handles taps on hall list rows according to the flag of the row's OrderStatus.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.lottery.bet.OrderStatus;
import com.zentarex.util.EventNameMapper;

final class NewHallItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final GCNewHallActivity activity;

    NewHallItemClickListener(GCNewHallActivity gcnewhallactivity)
    {
        activity = gcnewhallactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        OrderStatus orderstatus = (OrderStatus)adapterview.getItemAtPosition(i);
        // A null item does nothing.
        if (orderstatus != null)
            if (orderstatus.flag == 1)
            {
                // Flag 1 only shows a fixed toast and starts nothing.
                activity.showLongToast("\u672C\u73A9\u6CD5\u7A0D\u540E\u4E0A\u7EBF\uFF0C\u53EF\u5230www.lottery.example\uFF08\u793A\u4F8B\u5F69\u7968\u7AD9\uFF09\u8D2D\u4E70\u3002");
            } else
            {
                if (orderstatus.flag == 2)
                {
                    // Flag 2 records pending action 3 before asking for status with the row's
                    // result code.
                    activity.pendingAction = 3;
                    activity.requestStatusIfIdle(orderstatus.resultCode);
                    return;
                }
                // For any other flag, the event name from EventNameMapper for type 52 and the
                // result code is passed to a.a_2.a, and then the lottery screen opens with false.
                com.umeng.a.a_2.a(activity, EventNameMapper.getEventByTypeAndCode((byte)52, orderstatus.resultCode));
                activity.startLotteryActivity(orderstatus, false);
                return;
            }
    }
}
