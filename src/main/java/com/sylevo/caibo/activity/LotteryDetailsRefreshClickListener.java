/*
 * Click listener that passes its activity and one ranking entry to
 * LotteryDetailsActivity.openRankingDetail. The entry is fixed at construction, so each entry
 * needs its own listener.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.RankingItem;

final class LotteryDetailsRefreshClickListener implements View.OnClickListener {
    final LotteryDetailsActivity activity;
    final RankingItem rankingItem;

    LotteryDetailsRefreshClickListener(LotteryDetailsActivity activity, RankingItem rankingItem) {
        this.activity = activity;
        this.rankingItem = rankingItem;
    }

    @Override
    public final void onClick(View v) {
        LotteryDetailsActivity.openRankingDetail(activity, rankingItem);
    }
}
