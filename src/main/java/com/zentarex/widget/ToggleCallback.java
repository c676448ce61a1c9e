package com.zentarex.widget;

import com.zentarex.transaction.EventCallback;

final class ToggleCallback implements EventCallback {
    final ChaseSettingsDialog owner;

    ToggleCallback(ChaseSettingsDialog chSettingsDialog) {
        owner = chSettingsDialog;
    }

    @Override
    public final void onEvent(int type, Object... ex) {
        // Flips the expanded state and slides the panel like a tap on the count row, but without
        // checking whether an animation is running.
        owner.expanded = !owner.expanded;
        owner.animatePanel(owner.expanded);
    }

}
