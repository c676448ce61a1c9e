package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class CountDownTickListener implements EventCallback {
    CountDownTickListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(final int n, final Object... array) {
        // Every event, whatever its code, closes the number pad (the pad reports only its confirm key).
        this.activity.closeInputPanel();
    }

    final ShuzicaiConfirmActivity activity;
}
