/*
 * Keeps one grid cell's CheckBox in the view tag, so recycled cells skip findViewById.
 */
package com.zentarex.widget;

import android.widget.CheckBox;

final class CheckBoxHolder {

    CheckBox checkBox;
    final RandomSetDialog dialog;

    CheckBoxHolder(RandomSetDialog dialog) {
        this.dialog = dialog;
    }
}
