/*
 * Plain field bag for one dialog row: cells an adapter does not set stay null, and the dialog
 * reference is fixed when the holder is made. Code that fills a row should touch only the cells
 * its own layout provides.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;

/**
 * Caches the cells of one bet-content row of ShowBetInfoDialog. Each adapter (4c, six half, zc
 * sfc, football with or without let, basketball) fills only the cells its layout has.
 */
final class BetInfoViewHolder {
    Button bet;
    Button dan;
    Button draw;
    Button drawLine2;
    Button endLabel;
    Button endText;
    Button endTime;
    Button handicap;
    Button leagueName;
    Button lose;
    Button loseLine2;
    Button matchName;
    Button no;
    /**
     * Option cells come in Line1 and Line2 pairs, such as threeLine1 and threeLine2, beside single
     * cells such as win or draw.
     */
    Button noLine1;
    Button noLine2;
    Button oneLine1;
    Button oneLine2;
    Button selection;
    Button startLabel;
    Button startText;
    Button startTime;
    Button threeLine1;
    Button threeLine2;
    Button twoLine1;
    Button twoLine2;
    Button versus;
    Button versusLine2;
    Button win;
    Button winLine2;
    Button zeroLine1;
    Button zeroLine2;
    final ShowBetInfoDialog dialog;

    BetInfoViewHolder(ShowBetInfoDialog dialog) {
        this.dialog = dialog;
    }
}
