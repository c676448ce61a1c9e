/*
 * Dialog callback that, on code 0, submits the bet again with the current sequenceTag, unlike the
 * fresh tag used by AlreadyBetListener.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class ConfirmListener implements BetCallback {
    ConfirmListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        if (n == 0) {
            this.activity.confirmBet(this.activity.sequenceTag);
        }
        return true;
    }

    final ShuzicaiConfirmActivity activity;
}
