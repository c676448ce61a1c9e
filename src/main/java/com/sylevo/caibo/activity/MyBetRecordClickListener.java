/*
 * Click handler that opens MyBetRecordInfoActivity for the bet record given at construction,
 * passing only its orderId to the intent built from the owning dialog's context.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class MyBetRecordClickListener implements View.OnClickListener {
    String orderId;
    String lotteryName;
    String issue;
    final ShowBetInfoDialog owner;

    public MyBetRecordClickListener(ShowBetInfoDialog showBetInfoDialog, String lotteryName,
                                    String issue, String orderId) {
        owner = showBetInfoDialog;
        this.lotteryName = lotteryName;
        this.issue = issue;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = com.sylevo.caibo.activity.MyBetRecordInfoActivity
                .createIntent(owner.context, orderId);
        owner.context.startActivity(intent);
    }
}
