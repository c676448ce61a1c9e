/*
 * Click listener that opens the bet record screen for one ranking entry's user, passing its
 * username, nickname and user id with the flags false and true.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.RankingItem;

final class LotteryDetailsBuyClickListener implements View.OnClickListener {
    final LotteryDetailsActivity activity;
    final RankingItem rankingItem;

    LotteryDetailsBuyClickListener(LotteryDetailsActivity activity, RankingItem rankingItem) {
        this.activity = activity;
        this.rankingItem = rankingItem;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(BetRecordActivity.createIntent(activity, rankingItem.username, rankingItem.nickname, false, rankingItem.userId, true));
    }
}
