/*
 * Posted to the number panel's message queue, it reads the panel's laid-out height and stores it
 * as the dialog's slide distance.
 */
package com.zentarex.widget;

final class HeightMeasurer implements Runnable {
    final ChaseSettingsDialog owner;

    HeightMeasurer(ChaseSettingsDialog chSettingsDialog) {
        owner = chSettingsDialog;
    }

    @Override
    public final void run() {
        owner.panelHeight = owner.numberPanel.getHeight();
    }

}
