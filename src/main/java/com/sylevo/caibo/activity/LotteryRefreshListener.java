/*
 * Pull-to-refresh listener for MyLotteryActivity's scroll view. It sets refreshing to true before
 * calling startIdleTimer.
 */
package com.sylevo.caibo.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LotteryRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    LotteryRefreshListener(MyLotteryActivity activity) {
        this.activity = activity;
    }

    public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.activity.refreshing = true;
        this.activity.startIdleTimer();
    }

    final MyLotteryActivity activity;
}
