/*
 * Handles bet callback action 0 by clearing the bet list, resetting hasPreset and clearing the
 * loaded-project text; every action code returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class ClearCallback implements BetCallback {
    final KuaiSanActivity activity;

    ClearCallback(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int what, Object... args) {
        if (what == 0) {
            activity.getBetList().clear();
            activity.hasPreset = false;
            activity.clearLoadProjectText();
        }
        return true;
    }
}
