/*
 * Dialog callback that reapplies the results activity's filter for any action code and arguments,
 * then returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class KaijiangRefreshCallback2 implements BetCallback {
    final JingcaiBasketBallKaijiangActivity activity;

    KaijiangRefreshCallback2(JingcaiBasketBallKaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int type, Object... args) {
        this.activity.applyFilter();
        return false;
    }
}
