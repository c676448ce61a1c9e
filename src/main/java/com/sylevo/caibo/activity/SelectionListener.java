/*
 * Callback with a single method that receives the index of a selected entry.
 */
package com.sylevo.caibo.activity;

public interface SelectionListener {
    void onSelect(int index);
}
