/*
 * Watches the text typed into a numeric field and writes the activity's bonusRate into shouyiEdit
 * when the entered value exceeds it. Only onTextChanged has a body.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ZhuiHaoBeiTouTextWatcher implements TextWatcher {
    final ZhuiHaoBeiTouActivity activity;

    ZhuiHaoBeiTouTextWatcher(ZhuiHaoBeiTouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    // Caps the entered value at the activity's bonus rate.
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        String input = text.toString();
        // An empty field or a lone "." is read as 0, so parseDouble does not throw on these
        // partial inputs.
        if(input.equals("") || input.equals(".")) {
            input = "0";
        }

        double value = Double.parseDouble(input);
        // For example, with bonusRate 5.0 the input 7 exceeds the limit, so shouyiEdit is set to
        // "5.0". An input of 4.5 is left unchanged.
        if(value > this.activity.bonusRate) {
            input = "" + this.activity.bonusRate;
            this.activity.shouyiEdit.setText(input);
        }

    }
}
