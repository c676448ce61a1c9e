/*
 * One number in the random-set dialog grid: its display value, whether it is selected, and whether
 * it belongs to the red grid.
 */
package com.zentarex.widget;

public final class SelectableItem {

    boolean            selected;
    String             value;
    boolean            red;
    final RandomSetDialog dialog;

    public SelectableItem(RandomSetDialog dialog, boolean selected, String value, boolean isRed) {
        super();
        this.dialog = dialog;
        this.selected = selected;
        this.value = value;
        this.red = isRed;
    }
}
