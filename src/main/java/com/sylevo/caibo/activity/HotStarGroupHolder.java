/*
 * View holder for one header row of StrategyHotStarActivity; it keeps the header layout and title
 * view so a recycled row skips the view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's layout and title view for StrategyHotStarActivity.
 */
final class HotStarGroupHolder {
    RelativeLayout headerLayout;
    TextView titleText;
    final StrategyHotStarActivity activity;

    HotStarGroupHolder(final StrategyHotStarActivity activity) {
        this.activity = activity;
    }
}
