/*
 * Keeps the joint-buy check box, chase button and bet button label consistent. Joint buying is
 * refused while a chase count is set, and the bet button reads 发起 only while joint buying is on.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.zgzcw.R;

final class JointBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    JointBuyCheckListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        if (!checked) {
            this.activity.chaseButton.setTextColor(this.activity.getResources().getColor(R.color.white1));
            this.activity.betButton.setText("投注");
            return;
        }
        // Joint buying is not available once a chase is set
        if (this.activity.chaseIndex != 0) {
            // Unchecking here calls this listener again with checked false, which runs the first
            // branch before the toast shows.
            this.activity.jointBuyCheckBox.setChecked(false);
            this.activity.showLongToast("已设置追期,合买不可用");
            this.activity.betButton.setText("投注");
            return;
        }
        this.activity.chaseButton.setTextColor(this.activity.getResources().getColor(R.color.white1));
        this.activity.betButton.setText("发起");
    }

    final ShuzicaiConfirmActivity activity;
}
