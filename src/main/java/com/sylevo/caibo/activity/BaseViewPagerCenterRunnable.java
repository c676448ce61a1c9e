/*
 * Runnable that gives every radio button in the activity's radioGroup the same left and right
 * margin, then installs the pager's page-change listener and, when a cursor view id was given,
 * looks that view up and posts a refresh runnable to it. It reads measured widths, so its margins
 * only make sense once the group has been measured.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class BaseViewPagerCenterRunnable implements Runnable {

    final int selectedId;
    final BaseViewPagerActivity activity;

    BaseViewPagerCenterRunnable(BaseViewPagerActivity baseviewpageractivity,
            int i) {
        activity = baseviewpageractivity;
        selectedId = i;
    }

    @Override
    public final void run() {
        int i;
        // Spread the tabs evenly across the group's width
        i = (activity.radioGroup.getMeasuredWidth() / activity.radioGroup
                .getChildCount() - activity.radioGroup.getChildAt(0)
                .getWidth()) / 2;
        // Example: a 480px group with 4 children, the first 80px wide, gives (120 - 80) / 2 = 20px
        // on each side of every button. The group needs at least one child, since the count is a
        // divisor and child 0 is read.
        for (int j = 0; j < activity.radioGroup.getChildCount(); j++) {
            RadioButton radiobutton = (RadioButton) activity.radioGroup.getChildAt(j);
            RadioGroup.LayoutParams layoutparams = (RadioGroup.LayoutParams) radiobutton
                    .getLayoutParams();
            layoutparams.leftMargin = i;
            layoutparams.rightMargin = i;
            radiobutton.setLayoutParams(layoutparams);
        }

        activity.viewPager
                .setOnPageChangeListener(new BaseViewPagerActivity$MyOnPageChangeListener(
                        activity));
        // -1 means there is no cursor view; any other id is looked up on the activity and the
        // refresh runnable is queued on that view.
        if (selectedId != -1) {
            activity.cursor = (ImageView) activity.findViewById(selectedId);
            activity.cursor.post(new BaseViewPagerRefreshRunnable(this));
        }
        return;
    }
}
