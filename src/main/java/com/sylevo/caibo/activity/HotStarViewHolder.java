package com.sylevo.caibo.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's layout and title view for StrategyHotStarActivity.
 */
final class HotStarViewHolder {
    RelativeLayout itemLayout;
    TextView titleText;
    final StrategyHotStarActivity activity;

    HotStarViewHolder(final StrategyHotStarActivity activity) {
        this.activity = activity;
    }
}
