/*
 * Dialog callback that, on the confirm code 0, submits the bet again under a fresh tag from
 * nextSequenceTag(). Every code returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class AlreadyBetListener implements BetCallback {
    AlreadyBetListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        if (n == 0) {
            this.activity.confirmBet(this.activity.nextSequenceTag());
        }
        return true;
    }

    final ShuzicaiConfirmActivity activity;
}
