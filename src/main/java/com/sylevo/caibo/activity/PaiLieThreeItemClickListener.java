/*
 * Any item click, whatever its position, opens LotteryListActivity for the activity's current
 * lotteryCode, with the name LotteryUtil gives for that code.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class PaiLieThreeItemClickListener implements
        AdapterView.OnItemClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeItemClickListener(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
            final View view, final int position, final long id) {
        // lotteryCode is read at click time, so the target follows the code's value when the click
        // happens.
        activity.startActivity(LotteryListActivity.createFromLotteryIntent(activity,
                activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode)));
    }
}
