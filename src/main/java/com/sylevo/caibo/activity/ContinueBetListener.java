/*
 * Dialog callback that, on code 0, moves the confirm screen to the issue given at construction and
 * retitles it with the lottery name and that issue. It then submits the bet with the current
 * sequenceTag.
 */
package com.sylevo.caibo.activity;

import com.sylevo.betting.LotteryUtil;
import com.zentarex.control.BetCallback;

final class ContinueBetListener implements BetCallback {
    ContinueBetListener(final ShuzicaiConfirmActivity activity, final String issue) {
        this.activity = activity;
        this.issue = issue;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        if (n == 0) {
            this.activity.issue = this.issue;
            this.activity.setTitleWithSuffix(LotteryUtil.getLotteryName(this.activity.lotteryId), this.activity.issue);
            this.activity.confirmBet(this.activity.sequenceTag);
        }
        return true;
    }

    final ShuzicaiConfirmActivity activity;
    final String issue;
}
