/*
 * Item-click counterpart of the open-list click listener: tapping any row opens the same lottery
 * list screen for the activity's lotteryCode.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class OpenLotteryListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    OpenLotteryListItemClickListener(SevenHappyActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked position and id are ignored, so every row leads to the same screen.
     */
    public final void onItemClick(AdapterView adapterview, View view, int index, long id) {
        Intent intent = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
        activity.startActivity(intent);
    }

    final SevenHappyActivity activity;
}
