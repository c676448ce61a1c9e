/*
 * Handles the result code of a bet dialog for the basketball screen. Code 0 enables the OK button,
 * and code -1 clears the saved pending task and disables the button. Every code then reapplies the
 * match data and hides the wait logo.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BasketBallBetCallback
    implements BetCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallBetCallback(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        if(i == 0)
            activity.okButton.setEnabled(true);
        else
        if(i == -1)
        {
            BaseActivity.clearPendingTask("200", "", activity.playType);
            activity.pendingTask = null;
            activity.okButton.setEnabled(false);
        }
        JingcaiBasketBallActivity.applyMatchData(activity, activity.matchData, activity.sourceType);
        activity.hideLogoWait();
        // Message 1 is posted on the activity's UI handler half a second later, after the list has
        // been reapplied.
        activity.uiHandler.sendEmptyMessageDelayed(1, 500L);
        return true;
    }
}
