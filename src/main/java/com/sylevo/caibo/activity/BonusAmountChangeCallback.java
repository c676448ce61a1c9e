/*
 * Applies a typed multiple to one bonus item: args[0] is the text and args[1] the item position.
 * The bonus is recomputed as multiple times singleBonus and rounded, then the list and totals are
 * refreshed and message 0 is posted to the activity's handler.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BonusAmountChangeCallback implements EventCallback {
    final BonusOptimizeAdapter adapter;

    BonusAmountChangeCallback(BonusOptimizeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onEvent(int event, Object... args) {
        String text = (String)args[0];
        int position = ((Integer)args[1]).intValue();
        // An empty field counts as multiple 0, which makes the item's bonus 0.
        if(text.equals("")) {
            text = "0";
        }

        long multiple;
        // Text that does not parse as a long throws here and is swallowed, leaving the item
        // unchanged.
        try {
            multiple = Long.parseLong(text);
            this.adapter.activity.optimizeItems.get(position).multiple = multiple;
            // Example: text "3" with singleBonus 4 gives bonus 12 before rounding.
            this.adapter.activity.optimizeItems.get(position).bonus = multiple * this.adapter.activity.optimizeItems.get(position).singleBonus;
            this.adapter.activity.optimizeItems.get(position).roundBonus();
            this.adapter.activity.betRecordAdapter.notifyDataSetChanged();
            this.adapter.activity.refreshTotals();
            this.adapter.activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
        }

    }
}
