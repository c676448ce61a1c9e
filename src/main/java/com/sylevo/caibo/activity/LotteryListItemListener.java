/*
 * List callback for the lottery list. Opening starts the idle timer, closing loads more data, and
 * selecting a row opens LotteryDetailsActivity for that row's issue under the activity's lottery
 * id and name.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.LotteryPageItem;
import com.zentarex.widget.ListRefreshHelper;

final class LotteryListItemListener implements ListActionCallback {
    final LotteryListActivity activity;

    LotteryListItemListener(LotteryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
        activity.startIdleTimer();
    }

    @Override
    public final void onItemSelected(ListRefreshHelper listHelper, View childView, int position) {
        // The position is shifted down by one before the adapter lookup, so position 1 reads item
        // 0.
        int actualPosition = position - 1;
        LotteryPageItem selectedItem = (LotteryPageItem) activity.listHelper.getAdapter().getItem(actualPosition);

        // A null item opens nothing.
        if (null != selectedItem) {
            // the first row of lotteries 113 and 001 opens the issue view
            if (!(activity.lotteryId.equals("113") || activity.lotteryId.equals("001")) || actualPosition != 0) {
                activity.startActivity(LotteryDetailsActivity.createIntent(activity, activity.lotteryId, selectedItem.issue, activity.lotteryName, false));
            } else {
                // Reached only for item 0 of lotteries 113 and 001. For example, position 1 in
                // lottery 113 gives item 0 and this bonus intent, while position 2 uses the plain
                // intent.
                activity.startActivity(LotteryDetailsActivity.createIntentWithBouns(activity, activity.lotteryId, selectedItem.issue, activity.lotteryName, false));
            }
        }
    }

    @Override
    public final void onClose() {
        activity.loadMoreData();
    }
}
