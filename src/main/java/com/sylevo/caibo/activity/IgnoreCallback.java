/*
 * Accepts every command tag and argument, does nothing with them, and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class IgnoreCallback implements BetCallback {
    final BuyTogetherDetailActivity activity;
    IgnoreCallback(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final boolean onAction(int cmdTag, Object... param2) {
        return true;
    }
}
