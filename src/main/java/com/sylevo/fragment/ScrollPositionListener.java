/*
 * Receives a scroll view together with the position value of the fragment reporting it.
 */
package com.sylevo.fragment;

import android.widget.ScrollView;

public interface ScrollPositionListener {
    public abstract void onScrolled(ScrollView scrollView, int position);
}
