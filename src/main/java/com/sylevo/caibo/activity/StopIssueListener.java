/*
 * Dialog callback that, on code 0, moves the confirm screen to the given issue and retitles it. It
 * also clears the chase and re-enables the multiple field with its plus and minus buttons, without
 * submitting a bet. Every code returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.betting.LotteryUtil;
import com.zentarex.control.BetCallback;

final class StopIssueListener implements BetCallback {
    StopIssueListener(final ShuzicaiConfirmActivity activity, final String issue) {
        this.activity = activity;
        this.issue = issue;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        if (n == 0) {
            this.activity.issue = this.issue;
            this.activity.setTitleWithSuffix(LotteryUtil.getLotteryName(this.activity.lotteryId), this.activity.issue);
            this.activity.resetChase();
            this.activity.multipleLayout.setEnabled(true);
            this.activity.multipleAddButton.setEnabled(true);
            this.activity.multipleMinusButton.setEnabled(true);
            this.activity.startIdleTimer();
        }
        return true;
    }

    final ShuzicaiConfirmActivity activity;
    final String issue;
}
