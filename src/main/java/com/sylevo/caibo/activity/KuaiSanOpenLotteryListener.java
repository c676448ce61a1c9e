/*
 * A click handler that starts the draw-result list screen for the activity's lottery code. It
 * passes the lottery name LotteryUtil resolves from that code, and ignores which view was clicked.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.betting.LotteryUtil;

/**
 * 点击打开开奖列表页
 */
final class KuaiSanOpenLotteryListener implements View.OnClickListener {
    final KuaiSanActivity activity;

    KuaiSanOpenLotteryListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i_trend_btn = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
        activity.startActivity(i_trend_btn);
    }
}
