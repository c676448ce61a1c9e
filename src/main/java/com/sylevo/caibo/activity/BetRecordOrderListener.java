/*
 * Shows the login prompt on action 0 with a fresh tag from nextSessionTag(); every action returns
 * true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BetRecordOrderListener implements BetCallback{
    final MyBetRecordInfoActivity  activity;
    BetRecordOrderListener(MyBetRecordInfoActivity base) {
        activity = base;
    }
    @Override
    public boolean onAction(int action, Object... args) {
        if ((action == 0)) {
            activity.showLoginPrompt(MyBetRecordInfoActivity.nextSessionTag());
        }
        return true;
    }
}
