/*
 * Callback that receives a new integer range as its minimum and maximum.
 */
package com.zentarex.widget;

public interface RangeListener {
    public void onRangeChanged(int min, int max);
}
