package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class NetworkCallback implements EventCallback {
    NetworkCallback(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(final int n, final Object... array) {
        // The event code is the row whose delete button was pressed. The extra arguments are dropped.
        this.activity.removeBetItem(n);
    }

    final ShuzicaiConfirmActivity activity;
}
