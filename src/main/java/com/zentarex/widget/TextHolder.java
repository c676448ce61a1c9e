/*
 * Holds one TextView label together with the PopupListView it belongs to.
 */
package com.zentarex.widget;

import android.widget.TextView;

final class TextHolder {
    TextView label;
    final PopupListView list;

    TextHolder(PopupListView list){
        this.list = list;
    }
}
