/*
 * Callback for AddDrawmoneyCardActivity that ignores every event and argument and always reports
 * the action as handled by returning true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class AddDrawmoneyCardCallback implements BetCallback {
    final AddDrawmoneyCardActivity activity;

    AddDrawmoneyCardCallback(AddDrawmoneyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int event, Object... args) {
        return true;
    }
}
