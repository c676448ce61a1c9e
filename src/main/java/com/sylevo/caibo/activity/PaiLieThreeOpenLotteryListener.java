/*
 * A click opens LotteryListActivity for the activity's lotteryCode and its LotteryUtil name, the
 * same target PaiLieThreeItemClickListener opens from a list item.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.betting.LotteryUtil;

final class PaiLieThreeOpenLotteryListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeOpenLotteryListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.startActivity(LotteryListActivity.createFromLotteryIntent(activity,
                activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode)));
    }
}
