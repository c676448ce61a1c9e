/*
 * Dialog callback that, for any code, clears the chase setting, restarts the idle timer and
 * returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class ChaseEmptyListener implements BetCallback {
    ChaseEmptyListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        this.activity.resetChase();
        this.activity.startIdleTimer();
        return true;
    }

    final ShuzicaiConfirmActivity activity;
}
