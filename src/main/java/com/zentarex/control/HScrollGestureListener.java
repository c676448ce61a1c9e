/*
 * Marks the owning CustomHScrollView's touch as locked on any scroll, and claims the scroll only
 * when it is mostly horizontal.
 */
package com.zentarex.control;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class HScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final CustomHScrollView scrollView;

    HScrollGestureListener(CustomHScrollView scrollView) {
        super();
        this.scrollView = scrollView;
    }

    public final boolean onScroll(MotionEvent sender, MotionEvent e, float distanceX,
            float distanceY) {
        scrollView.touchLocked = true;
        // The horizontal distance must exceed twice the vertical one: 10 against 4 passes, 10
        // against 6 does not.
        return Math.abs(distanceX) > 2.0F * Math.abs(distanceY);
    }
}
