/*
 * Keeps the commission field between 0 and 10. Values above 10 are rewritten as "10" and negatives
 * as "0". In-range values are parsed from commissionEdit into the byte commission, and empty text
 * sets commission to 0.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class MultipleInputWatcher implements TextWatcher {
    final BuyTogetherDetailActivity activity;

    MultipleInputWatcher(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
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
            // Text that is not numeric, such as a lone "-", throws NumberFormatException. For
            // example, "15" only rewrites the field to "10", and commission is not stored during
            // this pass.
            int value = Integer.parseInt(s.toString());
            if (value > 10) {
                activity.commissionEdit.setText("10");
            } else if (value < 0) {
                activity.commissionEdit.setText("0");
            } else {
                activity.commission = Byte.parseByte(activity.commissionEdit.getText().toString());
            }
        } else {
            activity.commission = 0;
        }
    }
}
