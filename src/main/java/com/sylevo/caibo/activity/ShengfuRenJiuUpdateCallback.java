/*
 * Handles a choice in the issue filter. When buyable, it first saves the current selections as an
 * order, then clears them. It then applies the first selected option of the first ScreeningGroup
 * and sets buyable from that option's state.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

final class ShengfuRenJiuUpdateCallback implements BetCallback {
    ShengfuRenJiuUpdateCallback(ShengfuRenJiuActivity activity) {
        this.activity = activity;
    }

    public final boolean onAction(int eventType, Object... args) {
        if (activity.buyable) {
            ShengfuRenJiuActivity activity;
            String lotteryId;
            String issue;
            ShengfuRenJiuActivity activity2;
            activity = this.activity;
            lotteryId = activity.getLotteryId();
            issue = activity.issueNumber;
            activity2 = this.activity;
            // Order matters: the selected matches are read here, before resetSelection runs.
            activity.saveOrder(lotteryId, issue, ShengfuRenJiuActivity.getMode(), activity.getSelectedMatches(), true);
        }
        activity.resetSelection();
        // Only groups.get(0) is searched; an empty group, or one with nothing selected, applies no
        // issue and leaves buyable unchanged.
        ScreeningGroup group = activity.groups.get(0);
        int index = 0;
        // Apply the first selected option only
        while (index < group.getItems().size()) {
            OptionItem item = group.getItems().get(index);
            if (!item.isSelected()) {
                index++;
                continue;
            }

            ShengfuRenJiuActivity.applyIssue(activity, item.getState(), item.getText());
            activity.showLogoWait();
            // State 3 marks the issue as not buyable, so a later update skips saving; every other
            // state allows saving.
            if (item.getState() == 3)
                activity.buyable = false;
            else
                activity.buyable = true;
            break;
        }
        return true;
    }

    final ShengfuRenJiuActivity activity;
}
