/*
 * Event callback that ignores every event; it only holds a reference to its FindPassWordChecking
 * activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class FindPassWordCheckingNoopCallback implements EventCallback {
    final FindPassWordChecking activity;

    FindPassWordCheckingNoopCallback(FindPassWordChecking activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int eventId, Object... params) {
    }
}
