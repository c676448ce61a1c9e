/*
 * Tracks an open-mode choice on BaseZuCaiActivity in two steps: event 8 records the picked index,
 * and a later event 14 applies it to the button text and size, the saved "touzhu_open" preference
 * and openMode.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BaseZuCaiCallback2 implements BetCallback {
    BaseZuCaiCallback2(BaseZuCaiActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false for every event; event 14 uses whatever modeIndex the last event 8 stored.
     */
    public final boolean onAction(int eventType, Object... args) {
        if (eventType == 8)
            activity.modeIndex = ((Integer) args[0]).intValue();
        if (eventType == 14) {
            activity.privateButton.setText((CharSequence) activity.openOptions.get(activity.modeIndex));
            SharedPrefsUtil.putString(activity.context3, "touzhu_open",
                    activity.openOptions.get(activity.modeIndex));
            if (activity.modeIndex == 2)
                activity.privateButton.setTextSize(12F);
            else
                activity.privateButton.setTextSize(15F);
            // Index 3 maps to openMode 4 and every other index passes through, so index 2 gives 2.
            activity.openMode = (byte) (activity.modeIndex != 3 ? activity.modeIndex : 4);
        }
        return false;
    }

    final BaseZuCaiActivity activity;
}
