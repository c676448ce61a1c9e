/*
 * Applies a privacy choice in two steps: event 8 stores the picked index from args[0], and event
 * 14 shows that option on privateButton, saves it under "touzhu_open" and derives the secrecy
 * byte. These two events, like all others, return false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BonusOptimizeTabCallback implements BetCallback {
    final BonusOptimizeActivity activity;

    BonusOptimizeTabCallback(BonusOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int event, Object... args) {
        if(event == 8) {
            this.activity.secrecyIndex = ((Integer)args[0]).intValue();
        }

        if(event == 14) {
            this.activity.privateButton.setText(this.activity.secrecyOptions.get(this.activity.secrecyIndex));
            SharedPrefsUtil.putString(this.activity.context, "touzhu_open", this.activity.secrecyOptions.get(this.activity.secrecyIndex));
            if(this.activity.secrecyIndex == 2) {
                // Option 2 gets the smaller 12 text size; every other option uses 15.
                this.activity.privateButton.setTextSize(12.0F);
            } else {
                this.activity.privateButton.setTextSize(15.0F);
            }

            // Index 3 maps to secrecy 4 and every other index maps to itself: index 1 gives 1.
            this.activity.secrecy = (byte)(this.activity.secrecyIndex == 3?4:this.activity.secrecyIndex);
        }

        return false;
    }
}
