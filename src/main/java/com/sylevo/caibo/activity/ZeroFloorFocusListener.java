/*
 * When an EditText loses focus, its text is trimmed, and any empty, non-numeric, zero or negative
 * value is replaced with "0", so only text that parses as a positive int is kept.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.EditText;

final class ZeroFloorFocusListener implements View.OnFocusChangeListener {

    final BuyTogetherDetailActivity activity;
    ZeroFloorFocusListener(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            EditText edit = (EditText) v;
            String txt = edit.getText().toString();
            edit.setSelection(txt.length());
            txt = txt.trim();
            if (txt.equals(""))
                txt = "0";
            try {
                // For example, "-3" and "abc" both become "0", while " 12 " is written back as
                // "12".
                if (Integer.parseInt(txt) <= 0)
                    txt = "0";
            } catch (NumberFormatException e) {
                txt = "0";
            }
            edit.setText(txt);
        }
    }

}
