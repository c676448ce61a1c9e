/*
 * Keeps the confirm screen's multiple field in step with its text. While editing, the text is
 * gray. Once it changes, the value is clamped to 1..10000, stored as unitPrice and shown in red,
 * and the idle timer restarts.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.zgzcw.R;

final class AmountTextWatcher implements TextWatcher {
    AmountTextWatcher(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        this.activity.multipleText.setTextColor(this.activity.getResources().getColor(R.color.gray));
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        this.activity.multipleText.setTextColor(this.activity.getResources().getColor(R.color.gray));
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // An empty field counts as 1 without rewriting the text.
        if (!charSequence.toString().equals("")) {
            // Keep the value between 1 and 10000
            if (charSequence.toString().equals("0")) {
                this.activity.multipleText.setText("1");
            }
            // Example: typing 20000 rewrites the field to 10000. unitPrice is then read back from
            // the rewritten field, so it gets 10000, which also keeps it inside the short range.
            if (Integer.parseInt(charSequence.toString()) > 10000) {
                this.activity.multipleText.setText("10000");
            }
            this.activity.unitPrice = Short.parseShort(this.activity.multipleText.getText().toString());
        } else {
            this.activity.unitPrice = 1;
        }
        this.activity.startIdleTimer();
        this.activity.multipleText.setTextColor(this.activity.getResources().getColor(R.color.red));
    }

    final ShuzicaiConfirmActivity activity;
}
