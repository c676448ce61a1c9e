package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.SelectableItem;
import com.zentarex.control.BetCallback;

/**
 * Event 1 (OK) commits the ticked pass types and counts the bets (updateCheckStates(0)). Event 3 counts the selected items from getMatchOptions, and every
 * other code returns true.
 */
final class SelectLimitListener implements BetCallback {
        SelectLimitListener(final JingcaiZuQiuNewAcitivity a) {
            activity = a;
        }

        @Override
        public final boolean onAction(int what, Object... args) {
            if (what == 1) {
                activity.updateCheckStates(0);
            } else if (what == 3) {
                JingcaiZuQiuNewAcitivity zuQiuActivity = activity;
                int j = 0;
                for (int i = 0; i < zuQiuActivity.getMatchOptions().size(); i++) {
                    if (zuQiuActivity.getMatchOptions().get(i).isSelected()) {
                        j += 1;
                    }
                }
                // Six or more selected items reject the event with a toast and return false;
                // exactly 5 still passes.
                if (j > 5) {
                    activity.showLongToast("最多只能选择5个串法");
                    return false;
                }
            }
            return true;
        }
        final JingcaiZuQiuNewAcitivity activity;
    }
