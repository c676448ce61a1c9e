/*
 * Bet callback that ignores its action and arguments, reruns the activity's match filtering, and
 * returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class FilterCallback implements BetCallback {
    final JingcaiZuqiuKaijiangActivity activity;
    
    FilterCallback(final JingcaiZuqiuKaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAction(int action, Object... args) {
        this.activity.filterMatches();
        return false;
    }
}
