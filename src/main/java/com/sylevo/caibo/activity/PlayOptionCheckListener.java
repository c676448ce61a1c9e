/*
 * A click handler for one of the sum option check boxes, identified by its option code. It keeps
 * paired options exclusive, updates the clear button for the current mode, and then has the
 * activity apply the quick selection.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.zgzcw.R;

/**
 * 选择玩法
 */
public final class PlayOptionCheckListener implements View.OnClickListener {
    int option;
    final KuaiSanActivity activity;

    public PlayOptionCheckListener(KuaiSanActivity activity, int whichOption) {
        this.activity = activity;
        this.option = whichOption;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkTemp = (CheckBox) view;
        // 选中一项时取消与之互斥的另一项
        if (checkTemp.isChecked()) {
            // Codes 16 and 17 form one exclusive pair and 18 and 19 the other: 16 unchecks
            // sumSmallCheck, 17 unchecks sumBigCheck, 18 unchecks sumEvenCheck, and 19 unchecks
            // sumOddCheck. Unchecking a box unchecks nothing else.
            if (this.option == 16)
                activity.sumSmallCheck.setChecked(false);
            else if (this.option == 17)
                activity.sumBigCheck.setChecked(false);
            else if (this.option == 18)
                activity.sumEvenCheck.setChecked(false);
            else if (this.option == 19)
                activity.sumOddCheck.setChecked(false);
        }
        if (!activity.isSingleBetMode())
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        else
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        KuaiSanActivity.applyQuickSelection(activity);
    }
}
