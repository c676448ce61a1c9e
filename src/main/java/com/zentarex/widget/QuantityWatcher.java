/*
 * Keeps the chase dialog's count in step with its text, clamped to 0..maxCount.
 */
package com.zentarex.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class QuantityWatcher implements TextWatcher {
    final ChaseSettingsDialog owner;

    QuantityWatcher(ChaseSettingsDialog chSettingsDialog) {
        owner = chSettingsDialog;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals("")) {
            int val = Integer.parseInt(s.toString());
            if (val > owner.maxCount) {
                // Setting the text calls this method again with the clamped value, which then
                // passes. For example, 15 with maxCount 10 becomes "10", and count ends as 10.
                owner.countText.setText(owner.maxCount + "");
            } else if (val < 0) {
                owner.countText.setText("0");
            }

            // count is read back from the field so it holds the clamped value, not the raw input.
            owner.count = Integer.parseInt(owner.countText.getText().toString());
        } else {
            // An empty field counts as 0 but stays empty on screen.
            owner.count = 0;
        }
    }

}
