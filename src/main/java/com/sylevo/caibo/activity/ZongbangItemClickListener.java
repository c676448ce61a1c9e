/*
 * Opens the bet record detail for a tapped overall-ranking row, or shows a hint for a hidden plan.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class ZongbangItemClickListener implements AdapterView.OnItemClickListener {
    ZongbangItemClickListener(final StrategyHotStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Type "4" marks a hidden plan
        if (!this.activity.zongbangItems.get(n).privacy.equals("4")) {
            this.activity.startActivity(MyBetRecordInfoActivity.createIntent(this.activity.context, this.activity.zongbangItems.get(n).orderId));
            return;
        }
        this.activity.showLongToast("此方案被隐藏");
    }

    final StrategyHotStarActivity activity;
}
