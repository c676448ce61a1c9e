/*
 * Handles the privacy picker in two steps. Code 8 records the chosen index, and code 14 applies it
 * to the button text, the saved touzhu_open preference, the text size and privacyMode. Always
 * returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class PrivacySelectListener implements BetCallback {
    PrivacySelectListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        if (n == 8) {
            this.activity.privacyIndex = (Integer) array[0];
        }
        if (n == 14) {
            // Code 14 uses whatever privacyIndex holds, from an earlier code 8 or its previous
            // value, and that index must lie within privacyOptions.
            this.activity.privacyButton.setText(this.activity.privacyOptions.get(this.activity.privacyIndex));
            SharedPrefsUtil.putString(this.activity.appContext, "touzhu_open", this.activity.privacyOptions.get(this.activity.privacyIndex));
            if (this.activity.privacyIndex == 2) {
                this.activity.privacyButton.setTextSize(12.0f);
            } else {
                this.activity.privacyButton.setTextSize(15.0f);
            }
            // Option 3 is sent as mode 4
            this.activity.privacyMode = (byte) ((this.activity.privacyIndex == 3) ? 4 : this.activity.privacyIndex);
        }
        return false;
    }

    final ShuzicaiConfirmActivity activity;
}
