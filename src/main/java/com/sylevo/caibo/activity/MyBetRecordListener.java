/*
 * Connects a refreshable bet-record list to PKMybetRecordActivity. Opening reloads the records,
 * closing asks for the next page, and tapping a row opens PKSchemeDetailActivity for that order.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.BetOrder;
import com.zentarex.widget.ListRefreshHelper;

public final class MyBetRecordListener implements ListActionCallback {
    final PKMybetRecordActivity activity;

    public MyBetRecordListener(final PKMybetRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
        activity.loadRecords();
    }

    @Override
    public final void onItemSelected(final ListRefreshHelper helper,
            final View view, final int position) {
        // The list position is one past the adapter index, so position 3 reads item 2. The order's
        // orderId is then passed under the "userid" extra.
        final BetOrder item = (BetOrder) helper.getAdapter().getItem(
                position - 1);
        final Intent intent = new Intent();
        intent.putExtra("userid", item.orderId);
        intent.setClass(activity.context, PKSchemeDetailActivity.class);
        activity.startActivity(intent);

    }

    @Override
    public final void onClose() {
        PKMybetRecordActivity.loadNextPage(activity);
    }
}
