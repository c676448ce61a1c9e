/*
 * Handles a tap on one option cell of the quick-three picker by flipping the BonusOption held in
 * the cell's tag and repainting the cell. Then, if the play type's rule fails, it rolls the flip
 * back. Otherwise it recounts the bet and updates the clear button.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class BallClickListener implements View.OnClickListener {
    final KuaiSanActivity activity;

    BallClickListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The cell must be a LinearLayout whose first child is a LinearLayout holding three
        // TextViews, and its tag must be a BonusOption. Otherwise the casts or lookups below
        // throw.
        LinearLayout layout = (LinearLayout) view;
        BonusOption option = (BonusOption) view.getTag();
        TextView text1 = (TextView) ((LinearLayout)
                layout.getChildAt(0)).getChildAt(0);
        TextView text2 = (TextView) ((LinearLayout)
                layout.getChildAt(0)).getChildAt(1);
        TextView text3 = (TextView) ((LinearLayout)
                layout.getChildAt(0)).getChildAt(2);
        // The state flips before any check so that hasConflictSelection and checkDanTuoLimits see
        // the selection with this cell already applied. onOptionChecked is then what undoes it.
        option.setChecked(!option.isChecked());
        text1.setTextColor(option.isChecked()
                ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : activity.getResources().getColor(R.color.white1));
        text2.setTextColor(option.isChecked()
                ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : activity.getResources().getColor(R.color.white1));
        text3.setTextColor(option.isChecked()
                ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : activity.getResources().getColor(R.color.white1));
        layout.setBackgroundResource(option.isChecked()
                ? R.drawable.kuaisan_touzhu_bg_pressed : R.drawable.kuaisan_touzhu_bg);
        // Play type 3 rolls back a selection that makes a duplicate and shows a hint. Types 8 and
        // 9 roll back, without a hint here, when checkDanTuoLimits is false. Either rollback
        // returns before the bet or the clear button changes.
        if (activity.playType == 3) {
            if (activity.hasConflictSelection()) {
                activity.showLongToast("二同号单选不能重复");
                activity.onOptionChecked(option);
                return;
            }
        } else if ((activity.playType == 8 || activity.playType == 9)
                && !KuaiSanActivity.checkDanTuoLimits(activity)) {
            activity.onOptionChecked(option);
            return;
        }
        activity.updateBetCount(activity.getBetMoney(), activity.playType);
        // The clear button's drawable follows isSingleBetMode(), not whether any option is
        // currently selected.
        if (!activity.isSingleBetMode()) {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        } else {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        }
    }
}
