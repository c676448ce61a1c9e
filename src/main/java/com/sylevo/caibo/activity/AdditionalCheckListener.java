/*
 * Switches the confirm screen's per-bet multiplier with the additional-bet check box: 3 when
 * checked and 2 when unchecked. It recolors the box to match and restarts the idle timer either
 * way.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.zgzcw.R;

final class AdditionalCheckListener implements CompoundButton.OnCheckedChangeListener {
    AdditionalCheckListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        if (checked) {
            this.activity.multiplier = 3;
            this.activity.additionalCheckBox.setTextColor(this.activity.getResources().getColor(R.color.white1));
            this.activity.startIdleTimer();
            // Returns here so the unchecked branch below, which sets the multiplier to 2, does not
            // run.
            return;
        }
        this.activity.additionalCheckBox.setTextColor(this.activity.getResources().getColor(R.color.touzhu_zhuijia));
        this.activity.multiplier = 2;
        this.activity.startIdleTimer();
    }

    final ShuzicaiConfirmActivity activity;
}
