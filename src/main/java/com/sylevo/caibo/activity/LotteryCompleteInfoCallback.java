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
            // Same path as the personal-info button: identity check, then the info screen.
            this.parent.activity.handleAction((byte) 51);
        }

        return true;
    }

    final LotteryBindClickListener parent;
}
