/*
 * Opens the lottery list for the activity's lotteryCode when any row is clicked.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class BigLotteryItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final GCBigLotteryActivity activity;

    BigLotteryItemClickListener(GCBigLotteryActivity gcbiglotteryactivity)
    {
        activity = gcbiglotteryactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The clicked position and view are ignored, so every row leads to the same list, titled
        // with the name LotteryUtil gives for the code.
        Intent intent = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
        activity.startActivity(intent);
    }
}
