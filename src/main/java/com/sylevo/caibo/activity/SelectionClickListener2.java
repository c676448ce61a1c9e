package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BonusOption;

/**
 * Toggles an adapter-backed option and refreshes only the adapter owning its type. Types 29 and 30
 * have their own adapters; any other type uses defaultAdapter.
 */
final class SelectionClickListener2 implements View.OnClickListener {
    final KuaiSanActivity activity;

    SelectionClickListener2(KuaiSanActivity paramKuaiSanActivity) {
        this.activity = paramKuaiSanActivity;
    }

    @Override
    public final void onClick(View paramView) {
        BonusOption localBonusOption = (BonusOption) paramView.getTag();
        if (localBonusOption.isChecked()) {
            localBonusOption.setChecked(false);
        } else {
            localBonusOption.setChecked(true);
        }
        if (localBonusOption.getType() == 29) {
            activity.adapterRowFive.notifyDataSetChanged();
        } else if (localBonusOption.getType() == 30) {
            activity.adapterRowFour.notifyDataSetChanged();
        } else {
            activity.adapterRowThree.notifyDataSetChanged();
        }
        // Here the adapter is refreshed before the duplicate check. Types 8 and 9 get no extra
        // check.
        if (activity.playType == 3 && activity.hasConflictSelection()) {
            activity.showLongToast("二同号单选不能重复");
            activity.onOptionChecked(localBonusOption);
        } else {
            activity.updateBetCount(activity.getBetMoney(), activity.playType);
        }
    }
}
