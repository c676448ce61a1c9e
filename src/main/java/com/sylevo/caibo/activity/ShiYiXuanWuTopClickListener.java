/*
 * Follows the same path as the history-row listener. The code is rewritten on the activity when it
 * is 107, then the list intent is built from that field and started from the activity. The name
 * handed over is looked up from the code after the rewrite, so 107 opens with the name of 119.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

/**
 * Opens the lottery list for the activity's current lottery code whenever the view is clicked.
 */
final class ShiYiXuanWuTopClickListener implements View.OnClickListener {
    ShiYiXuanWuTopClickListener(final ShiYiXuanWuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Lottery 107 is listed under code 119
        if (this.activity.lotteryCode.equals("107")) {
            // This overwrites the activity's own field, so the code stays 119 after the click.
            this.activity.lotteryCode = "119";
        }
        final Intent intent = LotteryListActivity.createFromLotteryIntent(this.activity, this.activity.lotteryCode, LotteryUtil.getLotteryName(this.activity.lotteryCode));
        this.activity.startActivity(intent);
    }

    final ShiYiXuanWuActivity activity;
}
