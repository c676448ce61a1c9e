/*
 * Click listener that forwards a click from another view to the check box at a fixed index in a
 * shared array. performClick toggles that box and runs its own listeners as if it had been tapped.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxClick implements View.OnClickListener {
        
        CheckBoxClick(final JingcaiZuQiuNewAcitivity a, final CheckBox[] boxs, final int i) {
            activity = a;
            checkBoxs = boxs;
            idx = i;
        }

        @Override
        public final void onClick(View v) {
            checkBoxs[idx].performClick();
        }
        final JingcaiZuQiuNewAcitivity activity;
        final CheckBox[] checkBoxs;
        final int idx;
    }
