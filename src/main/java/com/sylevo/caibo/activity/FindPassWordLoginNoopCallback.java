/*
 * Event callback that does nothing with any event; it only holds its FindPassWordLogin activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class FindPassWordLoginNoopCallback implements EventCallback {
    final FindPassWordLogin activity;

    FindPassWordLoginNoopCallback(FindPassWordLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int eventId, Object... params) {
    }
}
