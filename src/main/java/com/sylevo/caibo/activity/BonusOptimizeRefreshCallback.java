/*
 * On event 0 shows the activity's login prompt under a fresh tag from
 * BonusOptimizeActivity.nextTag(). Every event, handled or not, returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BonusOptimizeRefreshCallback implements BetCallback {
    final BonusOptimizeActivity activity;

    BonusOptimizeRefreshCallback(BonusOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int event, Object... args) {
        if(event == 0) {
            BonusOptimizeActivity owner = this.activity;
            owner.showLoginPrompt(BonusOptimizeActivity.nextTag());
        }

        return true;
    }
}
