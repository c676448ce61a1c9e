package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one notice row. They are looked up once when the row is inflated and kept as
 * the row's tag so the row can be reused.
 */
final class MatchraffleViewHolder {

    /**
     * the reference to activity.
     */
    final MatchraffleActivity activity;

    /**
     * the name of the match.
     */
    TextView name;

    /**
     * the prize text.
     */
    TextView award;

    /**
     * the month text.
     */
    TextView dateMonth;

    /**
     * the day text.
     */
    TextView dateDay;

    /**
     * the head text.
     */
    TextView headLine;

    /**
     * the good kinds text.
     */
    TextView goodKinds;

    /**
     * the parent linear layout.
     */
    LinearLayout parentLayout;

    /**
     * the constructor of MatchraffleViewHolder.
     * @param activity the reference to parameter {@link MatchraffleActivity}.
     */
    MatchraffleViewHolder(MatchraffleActivity activity) {
        this.activity = activity;
    }
}
