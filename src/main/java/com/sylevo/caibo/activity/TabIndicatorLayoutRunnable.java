/*
 * Centres a tab radio button in an equal share of the screen width and gives it the radio group's
 * height.
 */
package com.sylevo.caibo.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TabIndicatorLayoutRunnable implements Runnable {

    final RadioButton button;

    final BaseTabActivity tabActivity;

    TabIndicatorLayoutRunnable(final BaseTabActivity tabActivity,
            final RadioButton button) {
        super();
        this.tabActivity = tabActivity;
        this.button = button;
    }

    @Override
    public final void run() {
        final int width = button.getMeasuredWidth();
        // Uses integer division: a 1080-pixel screen with 4 tabs gives 270-pixel slots, and a
        // 150-pixel button gets 60-pixel margins on each side.
        final int centerOffset = (tabActivity.displayMetrics.widthPixels
                / tabActivity.radioGroup.getChildCount() - width) / 2;
        final RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) button.getLayoutParams();
        lp.height = tabActivity.radioGroup.getHeight();
        lp.leftMargin = centerOffset;
        lp.rightMargin = centerOffset;
        button.setLayoutParams(lp);
    }
}
