/*
 * Reacts to a ball being checked or unchecked by recounting the bet for the activity's current
 * play type and switching the clear button's background.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.zgzcw.R;

final class NumberBallCheckListener implements CompoundButton.OnCheckedChangeListener {
    final NumberBallCell cell;
    final KuaiSanActivity activity;
	
    NumberBallCheckListener(NumberBallCell cell, KuaiSanActivity activity) {
        this.cell = cell;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cell.activity.updateBetCount(cell.activity.getBetMoney(), cell.activity.playType);
        // A bet amount of zero shows the no-selection clear background; any other amount shows the
        // normal one.
        if (cell.activity.getBetMoney() == 0) {
        	cell.activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        } else {
        	cell.activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        }

    }
}
