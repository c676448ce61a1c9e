package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

/**
 * Odds row holder. It keeps its own activity field, which shadows the one in MatchCardHolder.
 */
final class OddsRowHolder extends MatchCardHolder {
    TextView oddsLabel;
    LinearLayout oddsLayout1;
    TextView oddsValue1;
    LinearLayout oddsLayout2;
    TextView oddsValue2;
    TextView oddsValue3;
    LinearLayout oddsLayout3;
    TextView oddsValue4;
    TextView oddsValue5;
    TextView oddsValue6;
    TextView oddsValue7;

    final JingcaiZuQiuNewAcitivity activity;

    public OddsRowHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }
}
