/*
 * Passes event 0's first argument to setLoading as a boolean, which is true only when its text is
 * "true", ignoring case; other events are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class ShengfuRenJiuBooleanCallback implements EventCallback {
    ShengfuRenJiuBooleanCallback(ShengfuRenJiuActivity activity) {
        this.activity = activity;
    }

    public final void onEvent(int eventType, Object... args) {
        if (eventType == 0)
            activity.setLoading(Boolean.parseBoolean(args[0].toString()));
    }

    final ShengfuRenJiuActivity activity;
}
