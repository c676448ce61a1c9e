/*
 * Lowers one bonus item's multiple by one when its minus button is clicked, recomputes its bonus
 * from singleBonus, and refreshes the list and totals.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BonusDecrementClickListener implements View.OnClickListener {
    final int position;
    final BonusOptimizeAdapter adapter;

    BonusDecrementClickListener(BonusOptimizeAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        long multiple = 0L;
        long decreased = this.adapter.activity.optimizeItems.get(this.position).multiple - 1L;
        // The multiple never goes below zero: 5 becomes 4, but 0 stays 0 because the result -1 is
        // rejected and the default 0 is kept.
        if(decreased >= 0L) {
            multiple = decreased;
        }

        try {
            this.adapter.activity.optimizeItems.get(this.position).bonus = this.adapter.activity.optimizeItems.get(this.position).singleBonus * multiple;
            this.adapter.activity.optimizeItems.get(this.position).multiple = multiple;
            this.adapter.activity.optimizeItems.get(this.position).roundBonus();
            this.adapter.activity.betRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        // This sits outside the try block, so totals are refreshed even when the item update
        // threw.
        this.adapter.activity.refreshTotals();
    }
}
