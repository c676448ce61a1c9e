/*
 * For any result code, reapplies the league filter in BeidanKaijiangActivity and returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class KaijiangRefreshCallback implements BetCallback {
    final BeidanKaijiangActivity activity;

    KaijiangRefreshCallback(BeidanKaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int resultCode, Object... args) {
        this.activity.applyLeagueFilter();
        return false;
    }
}
