/*
 * Opens the lottery list for the activity's lotteryCode from a plain view click.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class ShuangseqiuLotteryListClickListener
    implements android.view.View.OnClickListener
{
    final GCShuangseqiuActivity activity;

    ShuangseqiuLotteryListClickListener(GCShuangseqiuActivity gcshuangseqiuactivity)
    {
        activity = gcshuangseqiuactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // This builds the same intent the item click listener uses, so both paths reach the same
        // screen.
        Intent intent = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
        activity.startActivity(intent);
    }
}
