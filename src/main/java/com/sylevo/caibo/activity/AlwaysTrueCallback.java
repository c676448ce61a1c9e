package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

/**
 * Ignores its arguments and always returns true.
 */
final class AlwaysTrueCallback implements BetCallback {
    final JingcaiQRActivity activity;

    AlwaysTrueCallback(JingcaiQRActivity paramJingcaiQRActivity) {
        this.activity = paramJingcaiQRActivity;
    }

    @Override
    public final boolean onAction(int paramInt, Object... paramVarArgs) {
        return true;
    }
}
