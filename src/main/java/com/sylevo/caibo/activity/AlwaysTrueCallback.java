/*
 * Bet callback that answers true to every action, ignoring the action code, its arguments and the
 * stored activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class AlwaysTrueCallback implements BetCallback {
    final JingcaiQRActivity activity;

    AlwaysTrueCallback(JingcaiQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int what, Object... args) {
        return true;
    }
}
