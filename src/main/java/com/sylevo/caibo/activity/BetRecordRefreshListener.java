/*
 * Shows the login prompt on action 0, reusing the activity's current sessionTag instead of a new
 * one; every action returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BetRecordRefreshListener implements BetCallback {

    final MyBetRecordInfoActivity  activity;
    BetRecordRefreshListener(MyBetRecordInfoActivity base) {
        activity = base;
    }
    @Override
    public boolean onAction(int action, Object... args) {
        if ((action == 0)) {
            activity.showLoginPrompt(activity.sessionTag);
        }
        return true;
    }

}
