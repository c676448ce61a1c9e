package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class NetworkCallback implements EventCallback {
    NetworkCallback(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(final int n, final Object... array) {
        // Only the event code is passed on. The extra arguments are dropped.
        ShuzicaiConfirmActivity.handleEvent(this.activity, n);
    }

    final ShuzicaiConfirmActivity activity;
}
