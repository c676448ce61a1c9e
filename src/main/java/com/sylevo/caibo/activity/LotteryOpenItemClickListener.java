/*
 * Opens the same draw list as LotteryOpenClickListener for any tapped row. Position and row are
 * ignored, so every row leads to the activity's current lottery code.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class LotteryOpenItemClickListener implements AdapterView.OnItemClickListener {
    final HappyPockerActivity activity;

    LotteryOpenItemClickListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
        activity.startActivity(intent);
    }
}
