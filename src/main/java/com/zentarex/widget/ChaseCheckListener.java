/*
 * Keeps the dialog's chased flag (stop after a win) equal to the checkbox state, so OK always
 * reports the latest choice.
 */
package com.zentarex.widget;

import android.widget.CompoundButton;

final class ChaseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChaseSettingsDialog owner;

    ChaseCheckListener(ChaseSettingsDialog chSettingsDialog) {
        owner = chSettingsDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.chased = isChecked;
    }

}
