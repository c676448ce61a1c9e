/*
 * When an EditText loses focus, its text is trimmed and raised to at least the activity's
 * minSubscribe; empty or non-numeric text is also replaced with minSubscribe.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.EditText;

final class MinValueFocusListener implements View.OnFocusChangeListener {

    final BuyTogetherDetailActivity activity;
    MinValueFocusListener(final BuyTogetherDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            EditText edit = (EditText) v;
            String txt = edit.getText().toString();
            // The view must be an EditText, or the cast above throws. For example, with
            // minSubscribe 5, " 3 " becomes "5", "abc" becomes "5", and "12" is written back
            // unchanged.
            edit.setSelection(txt.length());
            txt = txt.trim();
            if (txt.equals(""))
                txt = "0";
            try {
                if (Integer.parseInt(txt) < activity.minSubscribe)
                    txt = String.valueOf(activity.minSubscribe);
            } catch (NumberFormatException e) {
                txt = String.valueOf(activity.minSubscribe);
            }
            edit.setText(txt);
        }

    }

}
