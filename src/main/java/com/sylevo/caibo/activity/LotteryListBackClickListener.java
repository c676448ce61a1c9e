/*
 * Back-button listener for the lottery list. In cooperation mode it starts KaiJiangActivity with
 * backtohome false and justleftbacktohome true; otherwise it finishes the list activity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class LotteryListBackClickListener implements View.OnClickListener {
    final LotteryListActivity activity;

    LotteryListBackClickListener(LotteryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isCooperation) {
            Intent intent = new Intent(activity, KaiJiangActivity.class);
            intent.putExtra("backtohome", false);
            intent.putExtra("justleftbacktohome", true);
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }
}
