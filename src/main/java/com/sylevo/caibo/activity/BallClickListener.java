package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

/**
 * Toggles a three-line bet option. The view must be a LinearLayout tagged with a BonusOption,
 * whose first child is a LinearLayout holding three TextViews.
 */
final class BallClickListener implements View.OnClickListener {
    final KuaiSanActivity activity;

    BallClickListener(KuaiSanActivity paramKuaiSanActivity) {
        this.activity = paramKuaiSanActivity;
    }

    @Override
    public final void onClick(View paramView) {
        LinearLayout localLinearLayout = (LinearLayout) paramView;
        BonusOption localBonusOption1 = (BonusOption) paramView.getTag();
        TextView localTextView1 = (TextView) ((LinearLayout)
                localLinearLayout.getChildAt(0)).getChildAt(0);
        TextView localTextView2 = (TextView) ((LinearLayout)
                localLinearLayout.getChildAt(0)).getChildAt(1);
        TextView localTextView3 = (TextView) ((LinearLayout)
                localLinearLayout.getChildAt(0)).getChildAt(2);
        // The option is toggled first, and all three texts and the background are recoloured from
        // the new state.
        localBonusOption1.setChecked(!localBonusOption1.isChecked());
        localTextView1.setTextColor(localBonusOption1.isChecked()
                ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : activity.getResources().getColor(R.color.white1));
        localTextView2.setTextColor(localBonusOption1.isChecked()
                ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : activity.getResources().getColor(R.color.white1));
        localTextView3.setTextColor(localBonusOption1.isChecked()
                ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime)
                : activity.getResources().getColor(R.color.white1));
        localLinearLayout.setBackgroundResource(localBonusOption1.isChecked()
                ? R.drawable.kuaisan_touzhu_bg_pressed : R.drawable.kuaisan_touzhu_bg);
        // Play type 3 rolls back a selection that makes a duplicate and shows a hint. Types 8 and
        // 9 roll back, without a hint here, when checkDanTuoLimits is false. Either rollback
        // returns before the bet or the clear button changes.
        if (activity.playType == 3) {
            if (activity.hasConflictSelection()) {
                activity.showLongToast("二同号单选不能重复");
                activity.onOptionChecked(localBonusOption1);
                return;
            }
        } else if ((activity.playType == 8 || activity.playType == 9)
                && !KuaiSanActivity.checkDanTuoLimits(activity)) {
            activity.onOptionChecked(localBonusOption1);
            return;
        }
        // The bet is recomputed from all current selections, then the clear button shows whether
        // anything is still selected.
        activity.updateBetCount(activity.getBetMoney(), activity.playType);
        if (!activity.isSingleBetMode()) {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        } else {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        }
    }
}
