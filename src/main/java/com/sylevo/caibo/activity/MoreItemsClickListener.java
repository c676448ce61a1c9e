/*
 * Opens MoreItemsActivity from MyLotteryActivity, building the intent with context10 and starting
 * it through the activity itself.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class MoreItemsClickListener implements View.OnClickListener {
    MoreItemsClickListener(MyLotteryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context10, MoreItemsActivity.class);
        this.activity.startActivity(intent);
    }

    final MyLotteryActivity activity;
}
