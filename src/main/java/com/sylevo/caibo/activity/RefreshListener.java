/*
 * Callback that asks the activity to refresh its match list for any action code, then returns
 * false to its caller.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class RefreshListener implements BetCallback {
        RefreshListener(final JingcaiZuQiuNewAcitivity a) {
            activity = a;
        }

        @Override
        public final boolean onAction(int what, Object... args) {
            activity.refreshMatchList();
            return false;
        }
        final JingcaiZuQiuNewAcitivity activity;
    }
