/*
 * Holds the two text views of one forecast row so recycled rows skip repeated view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class ForecastViewHolder {
    TextView lotteryNameText;
    TextView issueText;

    ForecastViewHolder(final StrategyForecastActivity activity) {
        this.activity = activity;
    }

    final StrategyForecastActivity activity;
}
