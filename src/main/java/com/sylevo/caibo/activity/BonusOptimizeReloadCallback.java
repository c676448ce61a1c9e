/*
 * On event 0 shows the login prompt again under the activity's current tag rather than a new one.
 * All events return true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BonusOptimizeReloadCallback implements BetCallback {
    final BonusOptimizeActivity activity;

    BonusOptimizeReloadCallback(BonusOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int event, Object... args) {
        if(event == 0) {
            activity.showLoginPrompt(activity.tag);
        }

        return true;
    }
}
