/*
 * Recolors a grid checkbox when it is toggled: white text while checked, the resource color
 * otherwise, the same colors ItemAdapter applies when binding. It changes only the text color and
 * never writes the state back to the SelectableItem.
 */
package com.zentarex.widget;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sylevo.zgzcw.R;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ItemAdapter adapter;

    CheckedChangeListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBox checkBox = (CheckBox) buttonView;
        checkBox.setTextColor(checkBox.isChecked() ? Color.WHITE : adapter.dialog.context.getResources().getColor(
                R.color.syxu_kaijianghao));
    }

}
