/*
 * Callback run when a bet action finishes. It sets the confirm button from the result code,
 * reloads the match data with the pending count and hides the wait indicator.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BetFinishListener implements BetCallback {
        
        BetFinishListener(final JingcaiZuQiuNewAcitivity a) {
            activity = a;
        }

        @Override
        public final boolean onAction(int resultCode, Object... args) {
            if (resultCode == 0) {
                activity.confirmButton.setEnabled(true);
            } else {
                // Result -1 clears the pending task stored under "201" for the current play type
                // and disables confirmation. Other non-zero codes leave the button as it was.
                if (resultCode == -1) {
                    BaseActivity.clearPendingTask("201", "", activity.playType);
                    activity.pendingTask = null;
                    activity.confirmButton.setEnabled(false);
                }
            }
            activity.loadMatchData(activity.matchData, activity.pendingCount);
            activity.hideLogoWait();
            // Message 1 reaches the activity's handler 500 ms later. The method always returns
            // true.
            activity.delayHandler.sendEmptyMessageDelayed(1, 500L);
            return true;
        }
        final JingcaiZuQiuNewAcitivity activity;
    }
