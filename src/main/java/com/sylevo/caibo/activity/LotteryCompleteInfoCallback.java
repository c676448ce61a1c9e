package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class LotteryCompleteInfoCallback implements BetCallback {
    LotteryCompleteInfoCallback(LotteryBindClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final boolean onAction(int which, Object... args) {
        // Choice 0 opens the complete-info screen. Every choice returns true.
        if (which == 0) {
            MyLotteryActivity.openCompleteInfo(this.parent.activity);
        }

        return true;
    }

    final LotteryBindClickListener parent;
}
