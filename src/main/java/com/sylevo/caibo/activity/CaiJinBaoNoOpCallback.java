/*
 * Accepts any command tag and arguments, takes no action on them, and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class CaiJinBaoNoOpCallback implements BetCallback {
    final CaiJinBaoBuyedActivity activity;
    CaiJinBaoNoOpCallback(final CaiJinBaoBuyedActivity activity) {
        this.activity=activity;
    }

    @Override
    public final boolean onAction(int cmdTag, Object... param2) {
        return true;
    }
}
