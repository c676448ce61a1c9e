/*
 * Opens the lottery list for the activity's current code whenever any row is tapped. It first
 * rewrites code 107 to 119 on the activity. The intent's code and the name sent with it both come
 * from the field after that rewrite.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

/**
 * Does the same as ShiYiXuanWuTopClickListener, but for list rows. The clicked position and id are
 * ignored.
 */
final class ShiYiXuanWuHistoryItemClickListener implements AdapterView.OnItemClickListener {
    ShiYiXuanWuHistoryItemClickListener(final ShiYiXuanWuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Lottery 107 is listed under code 119
        if (this.activity.lotteryCode.equals("107")) {
            // The field is changed on the activity itself, not only for this intent, so later
            // reads see 119.
            this.activity.lotteryCode = "119";
        }
        // The name is looked up from the possibly rewritten code, so 107 opens with the name of
        // 119.
        final Intent intent = LotteryListActivity.createFromLotteryIntent(this.activity, this.activity.lotteryCode, LotteryUtil.getLotteryName(this.activity.lotteryCode));
        this.activity.startActivity(intent);
    }

    final ShiYiXuanWuActivity activity;
}
