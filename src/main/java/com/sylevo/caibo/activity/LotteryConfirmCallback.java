/*
 * Bet callback that ignores the button and its arguments and returns true for every action,
 * without touching the held MyLotteryActivity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class LotteryConfirmCallback implements BetCallback {
    LotteryConfirmCallback(MyLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int which, Object... args) {
        return true;
    }

    final MyLotteryActivity activity;
}
