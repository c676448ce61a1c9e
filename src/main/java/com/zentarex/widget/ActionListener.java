/*
 * Callback with one no-argument method, invoked when an action happens.
 */
package com.zentarex.widget;

public interface ActionListener {
    public void onAction();
}
