/*
 * Accepts any command tag and arguments, performs no action, and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class NoOpCallback implements BetCallback {
    final BuyTogetherDetailActivity activity;
    NoOpCallback(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final boolean onAction(int cmdTag, Object... param2) {
        return true;
    }
}
