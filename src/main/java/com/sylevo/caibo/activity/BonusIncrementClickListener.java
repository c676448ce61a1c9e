/*
 * Raises one bonus item's multiple by one when its plus button is clicked, recomputes its bonus as
 * singleBonus times the new multiple, and refreshes the list and totals.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BonusIncrementClickListener implements View.OnClickListener {
    final BonusOptimizeAdapter adapter;
    final int position;

    BonusIncrementClickListener(BonusOptimizeAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        long multiple;
        try {
            multiple = this.adapter.activity.optimizeItems.get(this.position).multiple + 1L;
            this.adapter.activity.optimizeItems.get(this.position).bonus = this.adapter.activity.optimizeItems.get(this.position).singleBonus * multiple;
            this.adapter.activity.optimizeItems.get(this.position).multiple = multiple;
            this.adapter.activity.optimizeItems.get(this.position).roundBonus();
            this.adapter.activity.betRecordAdapter.notifyDataSetChanged();
            // Inside the try block, so an exception in the update skips this refresh and is
            // swallowed. There is no upper bound: 4 simply becomes 5.
            this.adapter.activity.refreshTotals();
        } catch (Exception e) {
        }

    }
}
