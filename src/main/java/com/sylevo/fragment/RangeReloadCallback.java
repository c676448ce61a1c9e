/*
 * Scroll callback that reports the range fragment's scroll view and position to the fragment's
 * ScrollPositionListener on each event.
 */
package com.sylevo.fragment;

import com.zentarex.widget.ScrollCallback;

final class RangeReloadCallback implements ScrollCallback {
    final ForcastRangeFragment fragment;

    RangeReloadCallback(ForcastRangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent() {
        fragment.listener.onScrolled(fragment.scrollView, fragment.position);
    }
}
