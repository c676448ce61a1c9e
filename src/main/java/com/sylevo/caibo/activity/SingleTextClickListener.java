/*
 * Toggles the BonusOption tagged on a clicked bet cell and restyles the cell right away with the
 * highlight or white text color and the pressed or normal background. It then runs the play-type
 * rules before updating the bet count from getBetMoney.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class SingleTextClickListener implements View.OnClickListener {
    final KuaiSanActivity activity;

    SingleTextClickListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be a LinearLayout whose first child is a LinearLayout holding the
        // label TextView first.
        LinearLayout layout = (LinearLayout) view;
        BonusOption option = (BonusOption) view.getTag();
        TextView text = (TextView) ((LinearLayout)
                layout.getChildAt(0)).getChildAt(0);
        // The toggle happens before the rule checks, so hasConflictSelection and checkDanTuoLimits
        // see the new state.
        option.setChecked(!option.isChecked());
        text.setTextColor(option.isChecked()
                ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : activity.getResources().getColor(R.color.white1));
        layout.setBackgroundResource(option.isChecked()
                ? R.drawable.kuaisan_touzhu_bg_pressed : R.drawable.kuaisan_touzhu_bg);
        // Same rollback rules: type 3 rejects duplicates with a hint, and types 8 and 9 depend on
        // checkDanTuoLimits. Returning skips the bet update and the clear-button refresh.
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
        // Reached only when the pick passes the rules; the clear button image then follows
        // isSingleBetMode.
        activity.updateBetCount(activity.getBetMoney(), activity.playType);
        if (!activity.isSingleBetMode()) {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        } else {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        }
    }
}
