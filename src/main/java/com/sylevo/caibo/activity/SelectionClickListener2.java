/*
 * Toggles the BonusOption tagged on the clicked view and refreshes the adapter of its row: type 29
 * uses row five, 30 uses row four, and any other uses row three. In play type 3 a conflicting
 * selection shows a hint and goes to onOptionChecked; otherwise the bet count is recalculated.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BonusOption;

final class SelectionClickListener2 implements View.OnClickListener {
    final KuaiSanActivity activity;

    SelectionClickListener2(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BonusOption option = (BonusOption) view.getTag();
        if (option.isChecked()) {
            option.setChecked(false);
        } else {
            option.setChecked(true);
        }
        if (option.getType() == 29) {
            activity.adapterRowFive.notifyDataSetChanged();
        } else if (option.getType() == 30) {
            activity.adapterRowFour.notifyDataSetChanged();
        } else {
            activity.adapterRowThree.notifyDataSetChanged();
        }
        if (activity.playType == 3 && activity.hasConflictSelection()) {
            activity.showLongToast("二同号单选不能重复");
            activity.onOptionChecked(option);
        } else {
            activity.updateBetCount(activity.getBetMoney(), activity.playType);
        }
    }
}
