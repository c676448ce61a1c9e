/*
 * Scroll callback that reports the odds fragment's scroll view and position to the fragment's
 * ScrollPositionListener on each event.
 */
package com.sylevo.fragment;

import com.zentarex.widget.ScrollCallback;

final class PeilvReloadCallback implements ScrollCallback {
    final ForcastPeilvFragment fragment;

    PeilvReloadCallback(ForcastPeilvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent() {
        fragment.listener.onScrolled(fragment.scrollView, fragment.position);
    }
}
