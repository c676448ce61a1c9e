/*
 * Drives a user's bet-record list in PKUserBetRecordActivity. Opening starts the idle timer,
 * selecting a row opens that order in PKSchemeDetailActivity, and closing requests the next page
 * through RequestSender.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.widget.ListRefreshHelper;

final class UserBetRecordListener implements ListActionCallback {
    final PKUserBetRecordActivity activity;

    UserBetRecordListener(final PKUserBetRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
        activity.startIdleTimer();

    }

    @Override
    public final void onItemSelected(final ListRefreshHelper helper,
            final View view, final int position) {
        // The adapter index is the list position minus one, so position 1 reads item 0. The
        // order's orderId travels under the "userid" extra.
        final BetOrder item = (BetOrder) helper.getAdapter().getItem(
                position - 1);
        final Intent intent = new Intent();
        intent.putExtra("userid", item.orderId);
        intent.setClass(activity.context11, PKSchemeDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final void onClose() {
        // The next page number is page + 1 sent as a string, for example "3" when page is 2. The
        // returned handle is kept in pendingLoadMoreRequest.
        activity.pendingLoadMoreRequest = RequestSender.getInstance()
                .sendMyPkBetRecordNextPage(activity.getDataCallback(),
                        String.valueOf(activity.page + 1), activity.userId);
    }
}
